/*
 * Keeps an environment's name and explanation in fields, and its properties and hosts in two owned
 * lists that keep each child's back link to this environment in step. The lists are created on
 * first access. Typed accessors and the reflective eGet, eSet, eUnset and eIsSet reach the same
 * state. The inverse methods let a child that changes its own environment link update these lists
 * without calling back.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * An environment is contained by a user (feature 5) or by an assessment report (feature 3), with no
 * opposite. It owns its properties through feature 2 (inverse: the property's feature 0) and its
 * hosts through feature 3 (inverse: the host's feature 0). Feature IDs: 0 name, 1 explanation, 2
 * characteristics, 3 hosts.
 */
public final class RuntimeEnvironmentImpl extends MinimalEObjectImpl.Container implements RuntimeEnvironment {

	/**
	 * Null defaults, so eUnset writes null, and eIsSet counts any non-null value, even an empty
	 * string, as set.
	 */
	private static final String NAME_EDEFAULT = null;
	private String name = NAME_EDEFAULT;
	private static final String EXPLANATION_EDEFAULT = null;
	private String explanation = EXPLANATION_EDEFAULT;
	/**
	 * Null until getCharacteristics first runs; eIsSet reads the field directly so that checking
	 * does not create the list.
	 */
	private EList<RuntimeEnvironmentProperty> characteristics;
	private EList<RuntimeEnvironmentHost> hosts;

	protected RuntimeEnvironmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsersPackage.eINSTANCE.getRuntimeEnvironment();
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String newName) {
		String oldName = this.name;
		this.name = newName;
		// The field changes either way; a notification is built only when an adapter is attached.
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT__NAME, oldName, this.name));
	}

	@Override
	public String getExplanation() {
		return this.explanation;
	}

	@Override
	public void setExplanation(String newExplanation) {
		String oldExplanation = this.explanation;
		this.explanation = newExplanation;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT__EXPLANATION, oldExplanation, this.explanation));
	}

	@Override
	public EList<RuntimeEnvironmentProperty> getCharacteristics() {
		// The list is given this environment's list id and the property's environment id. Adding a
		// property therefore sets its environment to this object, and moving it to another
		// environment removes it here.
		if (this.characteristics == null)
			this.characteristics = new EObjectContainmentWithInverseEList<RuntimeEnvironmentProperty>(
					RuntimeEnvironmentProperty.class, this, UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS, UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT);
		return this.characteristics;
	}

	@Override
	public EList<RuntimeEnvironmentHost> getHosts() {
		// As with characteristics, each added host gets this environment as its environment,
		// feature 0 on the host side.
		if (this.hosts == null)
			this.hosts = new EObjectContainmentWithInverseEList<RuntimeEnvironmentHost>(RuntimeEnvironmentHost.class,
					this, UsersPackage.RUNTIME_ENVIRONMENT__HOSTS, UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT);
		return this.hosts;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS:
				// Called when a property or host sets its own environment to this object; basicAdd
				// appends without calling back to the child, whose side has already changed. The
				// double cast is needed because the typed list cannot be cast straight to a list
				// of InternalEObject.
				return ((InternalEList<InternalEObject>) (InternalEList<?>) this.getCharacteristics()).basicAdd(otherEnd, msgs);
			case UsersPackage.RUNTIME_ENVIRONMENT__HOSTS:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) this.getHosts()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS:
				// basicRemove drops the child without resetting its link, since the child has
				// already left.
				return ((InternalEList<?>) this.getCharacteristics()).basicRemove(otherEnd, msgs);
			case UsersPackage.RUNTIME_ENVIRONMENT__HOSTS:
				return ((InternalEList<?>) this.getHosts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT__NAME:
				return this.getName();
			case UsersPackage.RUNTIME_ENVIRONMENT__EXPLANATION:
				return this.getExplanation();
			// The live list is returned, so a caller of eGet can change the contents directly.
			case UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS:
				return this.getCharacteristics();
			case UsersPackage.RUNTIME_ENVIRONMENT__HOSTS:
				return this.getHosts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT__NAME:
				this.setName((String) newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT__EXPLANATION:
				this.setExplanation((String) newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS:
				// The list is emptied first, so afterwards it holds exactly the given elements in
				// their order. Cleared children lose their link to this environment, and newValue
				// must be a non-null collection.
				this.getCharacteristics().clear();
				this.getCharacteristics().addAll((Collection<? extends RuntimeEnvironmentProperty>) newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT__HOSTS:
				this.getHosts().clear();
				this.getHosts().addAll((Collection<? extends RuntimeEnvironmentHost>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT__NAME:
				this.setName(NAME_EDEFAULT);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT__EXPLANATION:
				this.setExplanation(EXPLANATION_EDEFAULT);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS:
				// Unsetting a list empties it but keeps the list object, which eIsSet then reports
				// as unset.
				this.getCharacteristics().clear();
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT__HOSTS:
				this.getHosts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT__NAME:
				return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
			case UsersPackage.RUNTIME_ENVIRONMENT__EXPLANATION:
				return EXPLANATION_EDEFAULT == null ? this.explanation != null
						: !EXPLANATION_EDEFAULT.equals(this.explanation);
			case UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS:
				// A list counts as set only once it exists and holds at least one element: one
				// host makes HOSTS set, and zero does not.
				return this.characteristics != null && !this.characteristics.isEmpty();
			case UsersPackage.RUNTIME_ENVIRONMENT__HOSTS:
				return this.hosts != null && !this.hosts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, which carries its proxy URI.
		if (this.eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		// The lists are left out; only the two strings follow the superclass text, for example
		// (name: dev, explanation: null).
		result.append(" (name: "); //$NON-NLS-1$
		result.append(this.name);
		result.append(", explanation: "); //$NON-NLS-1$
		result.append(this.explanation);
		result.append(')');
		return result.toString();
	}

}
