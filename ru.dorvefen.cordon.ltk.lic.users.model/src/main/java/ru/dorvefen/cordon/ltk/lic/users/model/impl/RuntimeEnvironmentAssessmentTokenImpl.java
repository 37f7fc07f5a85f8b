package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * A single token held in an assessment's tokens list. Feature IDs: 0 assessment, 1 property (a
 * non-containment reference that may be a proxy), 2 value, 3 pack.
 */
public class RuntimeEnvironmentAssessmentTokenImpl extends MinimalEObjectImpl.Container implements RuntimeEnvironmentAssessmentToken {
	protected RuntimeEnvironmentProperty property;
	protected static final String VALUE_EDEFAULT = null;
	protected String value = VALUE_EDEFAULT;
	protected static final int PACK_EDEFAULT = 0;
	protected int pack = PACK_EDEFAULT;

	protected RuntimeEnvironmentAssessmentTokenImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessmentToken();
	}

	@Override
	public RuntimeEnvironmentAssessment getAssessment() {
		// Only container feature 0 means the container is an assessment. Any other feature gives
		// null.
		if (this.eContainerFeatureID() != 0) return null;
		return (RuntimeEnvironmentAssessment)this.eInternalContainer();
	}

	public NotificationChain basicSetAssessment(RuntimeEnvironmentAssessment newAssessment, NotificationChain msgs) {
		msgs = this.eBasicSetContainer((InternalEObject)newAssessment, 0, msgs);
		return msgs;
	}

	@Override
	public void setAssessment(RuntimeEnvironmentAssessment newAssessment) {
		// A change is made when the container differs, or when the same object holds this token
		// under another feature. Otherwise only a touch notification is sent.
		if (newAssessment != this.eInternalContainer() || (this.eContainerFeatureID() != 0 && newAssessment != null)) {
			// An assessment inside this token's own subtree would form a containment cycle, so it
			// is refused before any state changes.
			if (EcoreUtil.isAncestor(this, newAssessment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString());
			NotificationChain msgs = null;
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			if (newAssessment != null)
				msgs = ((InternalEObject)newAssessment).eInverseAdd(this, 2, RuntimeEnvironmentAssessment.class, msgs);
			msgs = this.basicSetAssessment(newAssessment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 0, newAssessment, newAssessment));
	}

	@Override
	public RuntimeEnvironmentProperty getProperty() {
		// A proxy is resolved lazily on read and the result is stored in the field. A RESOLVE
		// notification fires only if resolution returned a different object.
		if (this.property != null && this.property.eIsProxy()) {
			InternalEObject oldProperty = (InternalEObject)this.property;
			this.property = (RuntimeEnvironmentProperty)this.eResolveProxy(oldProperty);
			if (this.property != oldProperty) {
				if (this.eNotificationRequired())
					this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldProperty, this.property));
			}
		}
		return this.property;
	}

	/**
	 * This returns the stored reference, possibly an unresolved proxy, without triggering
	 * resolution.
	 */
	public RuntimeEnvironmentProperty basicGetProperty() {
		return this.property;
	}

	@Override
	public void setProperty(RuntimeEnvironmentProperty newProperty) {
		RuntimeEnvironmentProperty oldProperty = this.property;
		this.property = newProperty;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 1, oldProperty, this.property));
	}

	@Override
	public String getValue() {
		return this.value;
	}

	@Override
	public void setValue(String newValue) {
		String oldValue = this.value;
		this.value = newValue;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 2, oldValue, this.value));
	}

	@Override
	public int getPack() {
		return this.pack;
	}

	@Override
	public void setPack(int newPack) {
		int oldPack = this.pack;
		this.pack = newPack;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPack, this.pack));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				if (this.eInternalContainer() != null)
					msgs = this.eBasicRemoveFromContainer(msgs);
				return this.basicSetAssessment((RuntimeEnvironmentAssessment)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return this.basicSetAssessment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (this.eContainerFeatureID()) {
			case 0:
				return this.eInternalContainer().eInverseRemove(this, 2, RuntimeEnvironmentAssessment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return this.getAssessment();
			case 1:
				// Reflective reads resolve the proxy only when asked to. Otherwise the raw field
				// is returned.
				if (resolve) return this.getProperty();
				return this.basicGetProperty();
			case 2:
				return this.getValue();
			case 3:
				return this.getPack();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				this.setAssessment((RuntimeEnvironmentAssessment)newValue);
				return;
			case 1:
				this.setProperty((RuntimeEnvironmentProperty)newValue);
				return;
			case 2:
				this.setValue((String)newValue);
				return;
			case 3:
				// Unboxing means a null value here throws NullPointerException, and a non-Integer
				// value throws ClassCastException.
				this.setPack((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				this.setAssessment((RuntimeEnvironmentAssessment)null);
				return;
			case 1:
				this.setProperty((RuntimeEnvironmentProperty)null);
				return;
			case 2:
				this.setValue(VALUE_EDEFAULT);
				return;
			case 3:
				this.setPack(PACK_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return this.getAssessment() != null;
			case 1:
				// This reads the field directly, so checking whether the property is set never
				// resolves a proxy.
				return this.property != null;
			case 2:
				return VALUE_EDEFAULT == null ? this.value != null : !VALUE_EDEFAULT.equals(this.value);
			case 3:
				// A pack of 0 cannot be told apart from unset, since 0 is the default.
				return this.pack != PACK_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (this.eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (value: ");
		result.append(this.value);
		result.append(", pack: ");
		result.append(this.pack);
		result.append(')');
		return result.toString();
	}
}
