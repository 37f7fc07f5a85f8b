/*
 * Implements AssessmentFailure as an EMF object holding three strings that start at their null
 * defaults. Each setter saves the old value, assigns the new one and sends a SET notification only
 * when listeners are attached. The reflective eGet, eSet, eUnset and eIsSet switch on UsersPackage
 * feature IDs and route to the same getters and setters, so typed and reflective changes notify in
 * the same way. IDs that are not handled here go to the superclass.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

@SuppressWarnings("all")
public final class AssessmentFailureImpl extends MinimalEObjectImpl.Container implements AssessmentFailure {

	/**
	 * @see #getEnvironment()
	 */
	private static String ENVIRONMENT_EDEFAULT = null;

	/**
	 * @see #getEnvironment()
	 */
	private String environment = ENVIRONMENT_EDEFAULT;

	/**
	 * @see #getMessage()
	 */
	private static String MESSAGE_EDEFAULT = null;

	/**
	 * @see #getMessage()
	 */
	private String message = MESSAGE_EDEFAULT;

	/**
	 * @see #getTrace()
	 */
	private static String TRACE_EDEFAULT = null;

	/**
	 * @see #getTrace()
	 */
	private String trace = TRACE_EDEFAULT;

	/**
	 * Initializes me.
	 */
	protected AssessmentFailureImpl() {
		super();
	}

	@Override
	protected final EClass eStaticClass() {
		// Supplies the EClass from UsersPackage that EMF reflection uses as this object's
		// metadata.
		return UsersPackage.eINSTANCE.getAssessmentFailure();
	}

	@Override
	public final String getEnvironment() {
		return environment;
	}

	@Override
	public final void setEnvironment(String environment) {
		String oldEnvironment = this.environment;
		this.environment = environment;
		if (eNotificationRequired()) {
			// The notification is built only when eNotificationRequired is true, so nothing is
			// allocated when no adapter listens; setting the same value again still sends a SET
			// with equal old and new values.
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.ASSESSMENT_FAILURE__ENVIRONMENT, oldEnvironment, this.environment));
		}
	}

	@Override
	public final String getMessage() {
		return message;
	}

	@Override
	public final void setMessage(String message) {
		String oldMessage = this.message;
		this.message = message;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.ASSESSMENT_FAILURE__MESSAGE, oldMessage, this.message));
		}
	}

	@Override
	public final String getTrace() {
		return trace;
	}

	@Override
	public final void setTrace(String trace) {
		String oldTrace = this.trace;
		this.trace = trace;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.ASSESSMENT_FAILURE__TRACE, oldTrace, this.trace));
		}
	}

	@Override
	public final Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags are not used, because all three features are plain
		// strings.
		switch (featureID) {
			case UsersPackage.ASSESSMENT_FAILURE__ENVIRONMENT:
				return getEnvironment();
			case UsersPackage.ASSESSMENT_FAILURE__MESSAGE:
				return getMessage();
			case UsersPackage.ASSESSMENT_FAILURE__TRACE:
				return getTrace();
		}
		// Any other feature ID is handled by the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public final void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_FAILURE__ENVIRONMENT:
				// The cast requires a String or null; any other type throws ClassCastException.
				setEnvironment((String)newValue);
				return;
			case UsersPackage.ASSESSMENT_FAILURE__MESSAGE:
				setMessage((String)newValue);
				return;
			case UsersPackage.ASSESSMENT_FAILURE__TRACE:
				setTrace((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public final void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_FAILURE__ENVIRONMENT:
				// Unset goes through the setter with the default value, so listeners receive a SET
				// notification and not an UNSET one.
				setEnvironment(ENVIRONMENT_EDEFAULT);
				return;
			case UsersPackage.ASSESSMENT_FAILURE__MESSAGE:
				setMessage(MESSAGE_EDEFAULT);
				return;
			case UsersPackage.ASSESSMENT_FAILURE__TRACE:
				setTrace(TRACE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public final boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_FAILURE__ENVIRONMENT:
				// A feature counts as set when it differs from its default. With a null default,
				// any non-null value is set and only null is unset.
				return ENVIRONMENT_EDEFAULT == null ? this.environment != null : !ENVIRONMENT_EDEFAULT.equals(this.environment);
			case UsersPackage.ASSESSMENT_FAILURE__MESSAGE:
				return MESSAGE_EDEFAULT == null ? this.message != null : !MESSAGE_EDEFAULT.equals(this.message);
			case UsersPackage.ASSESSMENT_FAILURE__TRACE:
				return TRACE_EDEFAULT == null ? this.trace != null : !TRACE_EDEFAULT.equals(this.trace);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public final String toString() {
		// A proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) {
			return super.toString();
		}
		// Appends the three field values after the superclass text; a null field prints as the
		// word null.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (environment: ");
		result.append(this.environment);
		result.append(", message: ");
		result.append(this.message);
		result.append(", trace: ");
		result.append(this.trace);
		result.append(')');
		return result.toString();
	}
}
