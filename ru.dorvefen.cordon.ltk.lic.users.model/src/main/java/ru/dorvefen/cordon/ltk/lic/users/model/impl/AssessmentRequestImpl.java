/*
 * Implements AssessmentRequest as an EMF object holding a product identifier and version, both
 * starting at null defaults. Each setter saves the old value, assigns the new one and sends a SET
 * notification only when listeners are attached. The reflective eGet, eSet, eUnset and eIsSet
 * switch on UsersPackage feature IDs and call those same accessors, so reflective and typed
 * changes behave alike. Unknown IDs go to the superclass.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentRequest;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

@SuppressWarnings("all")
public final class AssessmentRequestImpl extends MinimalEObjectImpl.Container implements AssessmentRequest {

	/**
	 * @see #getProductId()
	 */
	private static String PRODUCT_ID_EDEFAULT = null;

	/**
	 * @see #getProductId()
	 */
	private String productId = PRODUCT_ID_EDEFAULT;

	/**
	 * @see #getProductVersion()
	 */
	private static String PRODUCT_VERSION_EDEFAULT = null;

	/**
	 * @see #getProductVersion()
	 */
	private String productVersion = PRODUCT_VERSION_EDEFAULT;

	/**
	 * Initializes me.
	 */
	protected AssessmentRequestImpl() {
		super();
	}

	@Override
	protected final EClass eStaticClass() {
		// Supplies the EClass from UsersPackage that EMF reflection uses as this object's
		// metadata.
		return UsersPackage.eINSTANCE.getAssessmentRequest();
	}

	@Override
	public final String getProductId() {
		return productId;
	}

	@Override
	public final void setProductId(String productId) {
		String oldProductId = this.productId;
		this.productId = productId;
		if (eNotificationRequired()) {
			// The notification is built only when an adapter listens; an equal value still
			// produces a SET with matching old and new values.
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.ASSESSMENT_REQUEST__PRODUCT_ID, oldProductId, this.productId));
		}
	}

	@Override
	public final String getProductVersion() {
		return productVersion;
	}

	@Override
	public final void setProductVersion(String productVersion) {
		String oldProductVersion = this.productVersion;
		this.productVersion = productVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.ASSESSMENT_REQUEST__PRODUCT_VERSION, oldProductVersion, this.productVersion));
		}
	}

	@Override
	public final Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags are not used, because both features are plain strings.
		switch (featureID) {
			case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_ID:
				return getProductId();
			case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_VERSION:
				return getProductVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public final void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_ID:
				// The cast requires a String or null; any other type throws ClassCastException.
				setProductId((String)newValue);
				return;
			case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_VERSION:
				setProductVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public final void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_ID:
				// Unset reuses the setter with the null default, so listeners see a SET
				// notification, not an UNSET one.
				setProductId(PRODUCT_ID_EDEFAULT);
				return;
			case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_VERSION:
				setProductVersion(PRODUCT_VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public final boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_ID:
				// With a null default, a feature counts as set when it is non-null; setting it
				// back to null makes eIsSet return false.
				return PRODUCT_ID_EDEFAULT == null ? this.productId != null : !PRODUCT_ID_EDEFAULT.equals(this.productId);
			case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_VERSION:
				return PRODUCT_VERSION_EDEFAULT == null ? this.productVersion != null : !PRODUCT_VERSION_EDEFAULT.equals(this.productVersion);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public final String toString() {
		// A proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) {
			return super.toString();
		}
		// Appends both values after the superclass text; a null value prints as the word null.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (productId: ");
		result.append(this.productId);
		result.append(", productVersion: ");
		result.append(this.productVersion);
		result.append(')');
		return result.toString();
	}
}
