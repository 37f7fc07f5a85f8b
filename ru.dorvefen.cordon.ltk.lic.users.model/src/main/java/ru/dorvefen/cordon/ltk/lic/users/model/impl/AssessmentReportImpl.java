/*
 * Implements AssessmentReport as an EMF container object. The identifier and creation date are
 * plain attributes, while the request and the environment and failure lists are held as contained
 * children. Setters and the reflective eGet, eSet, eUnset and eIsSet switch on UsersPackage
 * feature IDs. Changing the request goes through setRequest, which pairs the inverse calls on the
 * old and new child with basicSetRequest and then dispatches the collected notifications once. EMF
 * calls eInverseRemove back when a child leaves this report.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentRequest;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

@SuppressWarnings("all")
public final class AssessmentReportImpl extends MinimalEObjectImpl.Container implements AssessmentReport {

	/**
	 * @see #getIdentifier()
	 */
	private static String IDENTIFIER_EDEFAULT = null;

	/**
	 * @see #getIdentifier()
	 */
	private String identifier = IDENTIFIER_EDEFAULT;

	/**
	 * @see #getCreated()
	 */
	private static Date CREATED_EDEFAULT = null;

	/**
	 * @see #getCreated()
	 */
	private Date created = CREATED_EDEFAULT;

	/**
	 * @see #getRequest()
	 */
	private AssessmentRequest request;

	/**
	 * @see #getEnvironments()
	 */
	private EList<RuntimeEnvironment> environments;

	/**
	 * @see #getFailures()
	 */
	private EList<AssessmentFailure> failures;

	/**
	 * Initializes me.
	 */
	protected AssessmentReportImpl() {
		super();
	}

	@Override
	protected final EClass eStaticClass() {
		// Supplies the EClass from UsersPackage that EMF reflection uses as this object's
		// metadata.
		return UsersPackage.eINSTANCE.getAssessmentReport();
	}

	@Override
	public final String getIdentifier() {
		return identifier;
	}

	@Override
	public final void setIdentifier(String identifier) {
		String oldIdentifier = this.identifier;
		this.identifier = identifier;
		if (eNotificationRequired()) {
			// Notifies only when listeners are attached; setting an equal value still sends a SET
			// notification.
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.ASSESSMENT_REPORT__IDENTIFIER, oldIdentifier, this.identifier));
		}
	}

	@Override
	public final Date getCreated() {
		return created;
	}

	@Override
	public final void setCreated(Date created) {
		Date oldCreated = this.created;
		this.created = created;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.ASSESSMENT_REPORT__CREATED, oldCreated, this.created));
		}
	}

	@Override
	public final AssessmentRequest getRequest() {
		return request;
	}

	/**
	 * Assigns the field without any inverse calls on the child and appends its SET notification to
	 * msgs, or starts a new chain when msgs is null. It is used both by setRequest and by
	 * eInverseRemove, which already handle the other end themselves.
	 */
	private NotificationChain basicSetRequest(AssessmentRequest newRequest, NotificationChain msgs) {
		AssessmentRequest oldRequest = this.request;
		this.request = newRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UsersPackage.ASSESSMENT_REPORT__REQUEST, oldRequest, newRequest);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		// The chain is returned, not dispatched, so the caller sends every collected notification
		// in one step.
		return msgs;
	}

	@Override
	public final void setRequest(AssessmentRequest newRequest) {
		// Identity check: the inverse bookkeeping runs only when a different object, or null,
		// replaces the current request.
		if (newRequest != this.request) {
			NotificationChain msgs = null;
			// The negative ID built from EOPPOSITE_FEATURE_BASE marks a containment with no
			// opposite feature, so the old request is released from this report's request slot.
			if (this.request != null)
				msgs = ((InternalEObject)this.request).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UsersPackage.ASSESSMENT_REPORT__REQUEST, null, msgs);
			// Makes this report the new request's container, which also removes it from any
			// container it had before.
			if (newRequest != null)
				msgs = ((InternalEObject)newRequest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UsersPackage.ASSESSMENT_REPORT__REQUEST, null, msgs);
			// The field is assigned only after both inverse calls, so their notifications and this
			// SET end up in the same chain.
			msgs = basicSetRequest(newRequest, msgs);
			// msgs stays null when nothing was queued, for example when no listeners are attached.
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.ASSESSMENT_REPORT__REQUEST, newRequest, newRequest));
	}

	@Override
	public final EList<RuntimeEnvironment> getEnvironments() {
		// The list is created on first access; it is a containment list, so each added environment
		// gets this report as its container.
		if (environments == null) {
			environments = new EObjectContainmentEList<RuntimeEnvironment>(RuntimeEnvironment.class, this, UsersPackage.ASSESSMENT_REPORT__ENVIRONMENTS);
		}
		return environments;
	}

	@Override
	public final EList<AssessmentFailure> getFailures() {
		if (failures == null) {
			// Created lazily in the same way as environments, and it owns the failures added to
			// it.
			failures = new EObjectContainmentEList<AssessmentFailure>(AssessmentFailure.class, this, UsersPackage.ASSESSMENT_REPORT__FAILURES);
		}
		return failures;
	}

	@Override
	public final NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this when a contained child is removed or moved. The field or list is updated
		// with the basic methods, so no further inverse call reaches the child.
		switch (featureID) {
			case UsersPackage.ASSESSMENT_REPORT__REQUEST:
				// Clears the request slot without calling back into the departing request.
				return basicSetRequest(null, msgs);
			case UsersPackage.ASSESSMENT_REPORT__ENVIRONMENTS:
				// basicRemove drops the child from the list without the list calling
				// eInverseRemove on it again.
				return ((InternalEList)getEnvironments()).basicRemove(otherEnd, msgs);
			case UsersPackage.ASSESSMENT_REPORT__FAILURES:
				return ((InternalEList)getFailures()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public final Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_REPORT__IDENTIFIER:
				return getIdentifier();
			case UsersPackage.ASSESSMENT_REPORT__CREATED:
				return getCreated();
			case UsersPackage.ASSESSMENT_REPORT__REQUEST:
				return getRequest();
			case UsersPackage.ASSESSMENT_REPORT__ENVIRONMENTS:
				return getEnvironments();
			case UsersPackage.ASSESSMENT_REPORT__FAILURES:
				return getFailures();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_REPORT__IDENTIFIER:
				setIdentifier((String)newValue);
				return;
			case UsersPackage.ASSESSMENT_REPORT__CREATED:
				setCreated((Date)newValue);
				return;
			case UsersPackage.ASSESSMENT_REPORT__REQUEST:
				setRequest((AssessmentRequest)newValue);
				return;
			case UsersPackage.ASSESSMENT_REPORT__ENVIRONMENTS:
				// The lists are replaced by clearing and then adding; newValue must be a
				// Collection of the element type, or the cast fails.
				getEnvironments().clear();
				getEnvironments().addAll((Collection<? extends RuntimeEnvironment>)newValue);
				return;
			case UsersPackage.ASSESSMENT_REPORT__FAILURES:
				getFailures().clear();
				getFailures().addAll((Collection<? extends AssessmentFailure>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public final void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_REPORT__IDENTIFIER:
				setIdentifier(IDENTIFIER_EDEFAULT);
				return;
			case UsersPackage.ASSESSMENT_REPORT__CREATED:
				setCreated(CREATED_EDEFAULT);
				return;
			case UsersPackage.ASSESSMENT_REPORT__REQUEST:
				// Goes through setRequest so the old request is detached and listeners are
				// notified.
				setRequest((AssessmentRequest)null);
				return;
			case UsersPackage.ASSESSMENT_REPORT__ENVIRONMENTS:
				// Clearing a containment list also releases each removed child from this report.
				getEnvironments().clear();
				return;
			case UsersPackage.ASSESSMENT_REPORT__FAILURES:
				getFailures().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public final boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_REPORT__IDENTIFIER:
				return IDENTIFIER_EDEFAULT == null ? this.identifier != null : !IDENTIFIER_EDEFAULT.equals(this.identifier);
			case UsersPackage.ASSESSMENT_REPORT__CREATED:
				return CREATED_EDEFAULT == null ? this.created != null : !CREATED_EDEFAULT.equals(this.created);
			case UsersPackage.ASSESSMENT_REPORT__REQUEST:
				// A reference is set only when it is non-null.
				return request != null;
			case UsersPackage.ASSESSMENT_REPORT__ENVIRONMENTS:
				// A list counts as set only if it exists and is non-empty; the null check prevents
				// eIsSet from creating the list as a side effect.
				return environments != null && !environments.isEmpty();
			case UsersPackage.ASSESSMENT_REPORT__FAILURES:
				return failures != null && !failures.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public final String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		// Only the identifier and created date are printed; the request and the lists are left
		// out.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (identifier: ");
		result.append(this.identifier);
		result.append(", created: ");
		result.append(this.created);
		result.append(')');
		return result.toString();
	}
}
