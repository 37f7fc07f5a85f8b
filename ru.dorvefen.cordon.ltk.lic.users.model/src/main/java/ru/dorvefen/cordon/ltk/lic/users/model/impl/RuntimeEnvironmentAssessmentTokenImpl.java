/*
 * Implements an EMF model object for a token held in an assessment's tokens list, carrying a
 * property reference, a string value and an int pack. setAssessment keeps both ends in step: it
 * detaches the token from its old container, has the new assessment add it to its tokens list
 * through eInverseAdd, then records the container, gathering notifications into one chain that is
 * dispatched last. The assessment side calls back into eInverseAdd and eInverseRemove, which only
 * record or clear the container. Reflective eGet, eSet, eUnset and eIsSet route by feature ID to
 * the typed accessors, and setters notify only when adapters are listening.
 */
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

public class RuntimeEnvironmentAssessmentTokenImpl extends MinimalEObjectImpl.Container implements RuntimeEnvironmentAssessmentToken {
	/**
	 * One-way reference that may hold an unresolved proxy until getProperty resolves and caches
	 * it; basicGetProperty returns it as stored.
	 */
	protected RuntimeEnvironmentProperty property;
	protected static final String VALUE_EDEFAULT = null;
	protected String value = VALUE_EDEFAULT;
	/**
	 * Zero is the default, so eIsSet reports pack as unset whenever it is 0, even after an
	 * explicit setPack(0).
	 */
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
		// The token may be contained under some other feature; then it has a container but no
		// assessment, so null is returned.
		if (this.eContainerFeatureID() != UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT) return null;
		return (RuntimeEnvironmentAssessment)this.eInternalContainer();
	}

	/**
	 * Records the container and feature ID only, leaving the assessment's tokens list untouched;
	 * callers must update that side themselves and dispatch the returned chain.
	 */
	public NotificationChain basicSetAssessment(RuntimeEnvironmentAssessment newAssessment, NotificationChain msgs) {
		msgs = this.eBasicSetContainer((InternalEObject)newAssessment, UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT, msgs);
		return msgs;
	}

	@Override
	public void setAssessment(RuntimeEnvironmentAssessment newAssessment) {
		// Full re-parenting runs when the new assessment differs from the current container, or is
		// the same object but holds this token under another feature; otherwise, e.g. setting the
		// same assessment again or null when uncontained, only a SET notice with equal old and new
		// values is sent.
		if (newAssessment != this.eInternalContainer() || (this.eContainerFeatureID() != UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT && newAssessment != null)) {
			// Rejects an assessment that lies inside this token's own subtree, since containing it
			// would form a cycle.
			if (EcoreUtil.isAncestor(this, newAssessment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString());
			NotificationChain msgs = null;
			// The old container drops the token first, through eBasicRemoveFromContainerFeature,
			// so it does not stay in the old assessment's tokens list.
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			// Asks the new assessment to add this token to its tokens list.
			if (newAssessment != null)
				msgs = ((InternalEObject)newAssessment).eInverseAdd(this, UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS, RuntimeEnvironmentAssessment.class, msgs);
			msgs = this.basicSetAssessment(newAssessment, msgs);
			// Notifications from removal, insertion and the container change go out together,
			// after both ends are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT, newAssessment, newAssessment));
	}

	@Override
	public RuntimeEnvironmentProperty getProperty() {
		// Resolves a proxy lazily on first access and caches the result; a RESOLVE notice goes out
		// only when resolution yields a different object.
		if (this.property != null && this.property.eIsProxy()) {
			InternalEObject oldProperty = (InternalEObject)this.property;
			this.property = (RuntimeEnvironmentProperty)this.eResolveProxy(oldProperty);
			if (this.property != oldProperty) {
				if (this.eNotificationRequired())
					this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PROPERTY, oldProperty, this.property));
			}
		}
		return this.property;
	}

	public RuntimeEnvironmentProperty basicGetProperty() {
		return this.property;
	}

	@Override
	public void setProperty(RuntimeEnvironmentProperty newProperty) {
		RuntimeEnvironmentProperty oldProperty = this.property;
		this.property = newProperty;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PROPERTY, oldProperty, this.property));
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
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__VALUE, oldValue, this.value));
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
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PACK, oldPack, this.pack));
	}

	/**
	 * Called from the assessment side when this token is added to its tokens list; any current
	 * container is detached first, so a token moved from another assessment leaves that one's
	 * list.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT:
				if (this.eInternalContainer() != null)
					msgs = this.eBasicRemoveFromContainer(msgs);
				return this.basicSetAssessment((RuntimeEnvironmentAssessment)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT:
				// Only clears this token's container link; the list removal belongs to the caller.
				return this.basicSetAssessment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (this.eContainerFeatureID()) {
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT:
				// Asks the current container to drop this token from its tokens list, passing the
				// assessment's TOKENS feature ID as the inverse.
				return this.eInternalContainer().eInverseRemove(this, UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS, RuntimeEnvironmentAssessment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT:
				return this.getAssessment();
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PROPERTY:
				// With resolve false the raw field is returned, so a proxy stays unresolved.
				if (resolve) return this.getProperty();
				return this.basicGetProperty();
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__VALUE:
				return this.getValue();
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PACK:
				return this.getPack();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT:
				this.setAssessment((RuntimeEnvironmentAssessment)newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PROPERTY:
				this.setProperty((RuntimeEnvironmentProperty)newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__VALUE:
				this.setValue((String)newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PACK:
				// The value must be a non-null Integer; null fails when unboxed to int.
				this.setPack((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT:
				this.setAssessment((RuntimeEnvironmentAssessment)null);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PROPERTY:
				this.setProperty((RuntimeEnvironmentProperty)null);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__VALUE:
				this.setValue(VALUE_EDEFAULT);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PACK:
				this.setPack(PACK_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT:
				// Goes through getAssessment, so a container held under another feature counts as
				// unset.
				return this.getAssessment() != null;
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PROPERTY:
				// Checks the raw field, so a proxy counts as set without being resolved.
				return this.property != null;
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__VALUE:
				return VALUE_EDEFAULT == null ? this.value != null : !VALUE_EDEFAULT.equals(this.value);
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PACK:
				return this.pack != PACK_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies get only the base text; otherwise, e.g. value a and pack 3 append " (value: a,
		// pack: 3)".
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
