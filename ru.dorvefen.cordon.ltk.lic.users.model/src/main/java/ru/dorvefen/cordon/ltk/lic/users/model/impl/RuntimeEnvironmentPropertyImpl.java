/*
 * Holds one property with a name, a family string and a multiple flag, and keeps its link to the
 * owning runtime environment consistent from both ends through EMF's container mechanism.
 * setEnvironment, eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature work together
 * to move the property between environments. Each of them queues notifications on one
 * NotificationChain, which is dispatched once at the end. The plain attributes change through
 * setters that notify listeners with the old and new values. The reflective eGet, eSet, eUnset and
 * eIsSet switches map feature IDs onto those same accessors.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * A property is contained in a runtime environment through that environment's feature 2. Feature
 * IDs: 0 environment, 1 name, 2 family, 3 multiple.
 */
public final class RuntimeEnvironmentPropertyImpl extends MinimalEObjectImpl.Container
		implements RuntimeEnvironmentProperty {

	/**
	 * These defaults are what eUnset restores and what eIsSet compares against: both strings start
	 * as null and multiple starts as false, so a new property reports no attribute as set.
	 */
	private static final String NAME_EDEFAULT = null;
	private String name = NAME_EDEFAULT;
	private static final String FAMILY_EDEFAULT = null;
	private String family = FAMILY_EDEFAULT;
	private static final boolean MULTIPLE_EDEFAULT = false;
	private boolean multiple = MULTIPLE_EDEFAULT;

	/**
	 * The constructor is protected in a final class, so only code in this package can call it;
	 * UsersFactory declares createRuntimeEnvironmentProperty as the typed way to obtain one.
	 */
	protected RuntimeEnvironmentPropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsersPackage.eINSTANCE.getRuntimeEnvironmentProperty();
	}

	@Override
	public RuntimeEnvironment getEnvironment() {
		// The container counts as the environment only when it holds this property through the
		// environment feature; a property held through any other containing feature yields null
		// here.
		if (this.eContainerFeatureID() != UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT) return null;
		return (RuntimeEnvironment) this.eInternalContainer();
	}

	public NotificationChain basicSetEnvironment(RuntimeEnvironment newEnvironment, NotificationChain msgs) {
		// Records only this side of the link: it stores the container and the feature ID, and adds
		// a notification to msgs when one is required. It leaves the environment's list alone, so
		// callers must update that side themselves.
		return this.eBasicSetContainer((InternalEObject) newEnvironment, UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT, msgs);
	}

	@Override
	public void setEnvironment(RuntimeEnvironment newEnvironment) {
		// The full move runs when the target differs from the current container, or when the
		// target is the same object but holds this property through another feature. Otherwise
		// only a touch notification with equal old and new values is sent. Example: moving from
		// environment A to B removes the property from A's side, adds it on B's side, then records
		// B, all in one dispatched chain.
		if (newEnvironment != this.eInternalContainer() || (this.eContainerFeatureID() != UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT && newEnvironment != null)) {
			// Rejects a target that is this property itself or lies inside it, because either
			// would make a containment cycle.
			if (EcoreUtil.isAncestor(this, newEnvironment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			if (newEnvironment != null)
				msgs = ((InternalEObject) newEnvironment).eInverseAdd(this, UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS, RuntimeEnvironment.class, msgs);
			msgs = this.basicSetEnvironment(newEnvironment, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT, newEnvironment, newEnvironment));
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String newName) {
		String oldName = this.name;
		this.name = newName;
		// The notification is built only when something is listening, so with no adapters attached
		// the setter is a plain field write; a set to an equal value still notifies.
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__NAME, oldName, this.name));
	}

	@Override
	public String getFamily() {
		return this.family;
	}

	@Override
	public void setFamily(String newFamily) {
		String oldFamily = this.family;
		this.family = newFamily;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__FAMILY, oldFamily, this.family));
	}

	@Override
	public boolean isMultiple() {
		return this.multiple;
	}

	@Override
	public void setMultiple(boolean newMultiple) {
		// The old and new booleans are boxed into the notification, so a change from false to true
		// reports false, then true.
		boolean oldMultiple = this.multiple;
		this.multiple = newMultiple;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__MULTIPLE, oldMultiple, this.multiple));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when the environment side adds this property. Any previous container is left
		// first; then only this side is recorded, because the caller maintains its own list.
		if (featureID == UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT) {
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			return this.basicSetEnvironment((RuntimeEnvironment) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT) {
			// The environment has already dropped this property on its side, so only the container
			// pointer is cleared here.
			return this.basicSetEnvironment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		if (this.eContainerFeatureID() == UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT) {
			// RuntimeEnvironment.class tells the container which class's numbering the
			// characteristics feature ID uses; other containing features fall back to the base
			// class.
			return this.eInternalContainer().eInverseRemove(this, UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS, RuntimeEnvironment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType have no effect on these four features; multiple comes back boxed as
		// a Boolean.
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT:
				return this.getEnvironment();
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__NAME:
				return this.getName();
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__FAMILY:
				return this.getFamily();
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__MULTIPLE:
				return this.isMultiple();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT:
				this.setEnvironment((RuntimeEnvironment) newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__NAME:
				this.setName((String) newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__FAMILY:
				this.setFamily((String) newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__MULTIPLE:
				// newValue must be a Boolean, because a null would throw NullPointerException when
				// it is unboxed.
				this.setMultiple((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT:
				// Goes through setEnvironment, so the property also leaves the environment's
				// characteristics on the other side.
				this.setEnvironment((RuntimeEnvironment) null);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__NAME:
				this.setName(NAME_EDEFAULT);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__FAMILY:
				this.setFamily(FAMILY_EDEFAULT);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__MULTIPLE:
				this.setMultiple(MULTIPLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT:
				return this.getEnvironment() != null;
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__NAME:
				// With a null default this reduces to a non-null check: name "x" is set and null
				// is not. Multiple counts as set only when it is true.
				return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__FAMILY:
				return FAMILY_EDEFAULT == null ? this.family != null : !FAMILY_EDEFAULT.equals(this.family);
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__MULTIPLE:
				return this.multiple != MULTIPLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text, without attribute values.
		if (this.eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		// For example, this yields the base text followed by " (name: x, family: null, multiple:
		// false)".
		result.append(" (name: "); //$NON-NLS-1$
		result.append(this.name);
		result.append(", family: "); //$NON-NLS-1$
		result.append(this.family);
		result.append(", multiple: "); //$NON-NLS-1$
		result.append(this.multiple);
		result.append(')');
		return result.toString();
	}

}
