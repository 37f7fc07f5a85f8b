/*
 * Implements a contact model object with five independent string attributes and no references to
 * other objects. Each setter stores the new value and, when listeners are attached, sends a SET
 * notification carrying the old and new values. The reflective eGet, eSet, eUnset and eIsSet
 * methods switch on UsersPackage feature IDs and route to those accessors. Because there is no
 * containment, none of these methods updates any other object.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.users.model.api.Contact;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Contact</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.ContactImpl#getName <em>Name</em>}</li>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.ContactImpl#getTitle <em>Title</em>}</li>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.ContactImpl#getPosition <em>Position</em>}
 * </li>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.ContactImpl#getEmail <em>Email</em>}</li>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.ContactImpl#getAddress <em>Address</em>}</li>
 * </ul>
 * </p>
 *
 */
public final class ContactImpl extends MinimalEObjectImpl.Container implements Contact {

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	private static String defaultName = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	private String name = null;

	/**
	 * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 */
	private static String defaultTitle = null;

	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 */
	private String title = null;

	/**
	 * The default value of the '{@link #getPosition() <em>Position</em>}' attribute.
	 */
	private static String defaultPosition = null;

	/**
	 * The cached value of the '{@link #getPosition() <em>Position</em>}' attribute.
	 */
	private String position = null;

	/**
	 * The default value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 */
	private static String defaultEmail = null;

	/**
	 * The cached value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 */
	private String email = null;

	/**
	 * The default value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 */
	private static String defaultAddress = null;

	/**
	 * The cached value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 */
	private String address = null;

	/**
	 * A new contact has all five attributes null, matching their defaults, so eIsSet reports every
	 * feature as unset.
	 */
	protected ContactImpl() {
		super();
	}

	@Override
	protected final EClass eStaticClass() {
		// This EClass supplies the feature IDs used by the switch statements below.
		return UsersPackage.eINSTANCE.getContact();
	}

	@Override
	public final String getName() {
		// Returns the cached field as it is, with no lookup or conversion.
		return name;
	}

	@Override
	public final void setName(String newName) {
		// The old value is kept before the overwrite, so changing "A" to "B" reports old "A" and
		// new "B".
		String oldName = name;
		name = newName;
		// The notification object is built only when listeners are attached. Without any, the
		// setter is just a field write.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.CONTACT__NAME, oldName,
					name));
		}
	}

	@Override
	public final String getTitle() {
		return title;
	}

	@Override
	public final void setTitle(String newTitle) {
		// There is no equality check, so setting the same title again still sends a SET
		// notification.
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.CONTACT__TITLE, oldTitle,
					title));
		}
	}

	@Override
	public final String getPosition() {
		return position;
	}

	@Override
	public final void setPosition(String newPosition) {
		// Follows the same capture–assign–notify order as the other setters. Doing the assignment
		// first would lose the old value.
		String oldPosition = position;
		position = newPosition;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.CONTACT__POSITION,
					oldPosition, position));
		}
	}

	@Override
	public final String getEmail() {
		return email;
	}

	@Override
	public final void setEmail(String newEmail) {
		// Any string is accepted as it is, null included, with no format check on the email.
		String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.CONTACT__EMAIL, oldEmail,
					email));
		}
	}

	@Override
	public final String getAddress() {
		return address;
	}

	@Override
	public final void setAddress(String newAddress) {
		// Listeners receive the notification after the field has already changed, so reading
		// getAddress from a listener returns the new value.
		String oldAddress = address;
		address = newAddress;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.CONTACT__ADDRESS,
					oldAddress, address));
		}
	}

	@Override
	public final Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Unknown feature IDs are passed to the superclass, which handles features this class does
		// not declare.
		switch (featureID) {
		case UsersPackage.CONTACT__NAME:
			return getName();
		case UsersPackage.CONTACT__TITLE:
			return getTitle();
		case UsersPackage.CONTACT__POSITION:
			return getPosition();
		case UsersPackage.CONTACT__EMAIL:
			return getEmail();
		case UsersPackage.CONTACT__ADDRESS:
			return getAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public final void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UsersPackage.CONTACT__NAME:
			// Each cast runs before the setter, so a value that is not a String fails with
			// ClassCastException and leaves the field unchanged.
			setName((String) newValue);
			return;
		case UsersPackage.CONTACT__TITLE:
			setTitle((String) newValue);
			return;
		case UsersPackage.CONTACT__POSITION:
			setPosition((String) newValue);
			return;
		case UsersPackage.CONTACT__EMAIL:
			setEmail((String) newValue);
			return;
		case UsersPackage.CONTACT__ADDRESS:
			setAddress((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public final void eUnset(int featureID) {
		switch (featureID) {
		case UsersPackage.CONTACT__NAME:
			// Unsetting writes the static default back through the setter, so listeners are
			// notified the same way as for a normal set.
			setName(defaultName);
			return;
		case UsersPackage.CONTACT__TITLE:
			setTitle(defaultTitle);
			return;
		case UsersPackage.CONTACT__POSITION:
			setPosition(defaultPosition);
			return;
		case UsersPackage.CONTACT__EMAIL:
			setEmail(defaultEmail);
			return;
		case UsersPackage.CONTACT__ADDRESS:
			setAddress(defaultAddress);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public final boolean eIsSet(int featureID) {
		switch (featureID) {
		case UsersPackage.CONTACT__NAME:
			// When the default is null, any non-null name counts as set. When it is not null, an
			// equals comparison decides.
			return defaultName == null ? name != null : !defaultName.equals(name);
		case UsersPackage.CONTACT__TITLE:
			return defaultTitle == null ? title != null : !defaultTitle.equals(title);
		case UsersPackage.CONTACT__POSITION:
			return defaultPosition == null ? position != null : !defaultPosition.equals(position);
		case UsersPackage.CONTACT__EMAIL:
			return defaultEmail == null ? email != null : !defaultEmail.equals(email);
		case UsersPackage.CONTACT__ADDRESS:
			return defaultAddress == null ? address != null : !defaultAddress.equals(address);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public final String toString() {
		// A proxy prints only the base description.
		if (eIsProxy()) {
			return super.toString();
		}

		// A fresh contact prints the base text followed by " (name: null, title: null, position:
		// null, email: null, address: null)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", title: ");
		result.append(title);
		result.append(", position: ");
		result.append(position);
		result.append(", email: ");
		result.append(email);
		result.append(", address: ");
		result.append(address);
		result.append(')');
		return result.toString();
	}

} //ContactImpl
