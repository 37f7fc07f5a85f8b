/*
 * Keeps the fields that users and groups share. They are exposed both through typed accessors and
 * through eGet, eSet, eUnset and eIsSet, which dispatch on feature id and pass any other id to the
 * superclass. Each setter stores the value first and then notifies with the old and new value, but
 * only when an adapter is attached. The contact is owned: setContact detaches the old contact,
 * attaches the new one and sends the notifications of all steps together at the end.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.users.model.api.Contact;
import ru.dorvefen.cordon.ltk.lic.users.model.api.LicenseOwner;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * The features users and groups share. Feature IDs: 0 identifier, 1 name, 2 description, 3 contact
 * (a single containment without opposite); the subclasses number their own features from 4.
 */
public abstract class LicenseOwnerImpl extends MinimalEObjectImpl.Container implements LicenseOwner {

	/**
	 * Every string default is null, so unsetting means null, not an empty string.
	 */
	private static final String IDENTIFIER_EDEFAULT = null;
	private String identifier = IDENTIFIER_EDEFAULT;
	private static final String NAME_EDEFAULT = null;
	private String name = NAME_EDEFAULT;
	private static final String DESCRIPTION_EDEFAULT = null;
	private String description = DESCRIPTION_EDEFAULT;
	private Contact contact;

	protected LicenseOwnerImpl() {
		super();
	}

	@Override
	public final String getIdentifier() {
		return this.identifier;
	}

	@Override
	public final void setIdentifier(String newIdentifier) {
		String oldIdentifier = this.identifier;
		this.identifier = newIdentifier;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.LICENSE_OWNER__IDENTIFIER, oldIdentifier, this.identifier));
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final void setName(String newName) {
		String oldName = this.name;
		this.name = newName;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.LICENSE_OWNER__NAME, oldName, this.name));
	}

	@Override
	public final String getDescription() {
		return this.description;
	}

	@Override
	public final void setDescription(String newDescription) {
		String oldDescription = this.description;
		this.description = newDescription;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.LICENSE_OWNER__DESCRIPTION, oldDescription, this.description));
	}

	@Override
	public final Contact getContact() {
		return this.contact;
	}

	/**
	 * Sets the field without touching the contact's container link. It appends a SET notification
	 * to msgs, or starts a chain when msgs is null, and leaves sending to the caller.
	 */
	private NotificationChain basicSetContact(Contact newContact, NotificationChain msgs) {
		Contact oldContact = this.contact;
		this.contact = newContact;
		if (this.eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UsersPackage.LICENSE_OWNER__CONTACT, oldContact, newContact);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public final void setContact(Contact newContact) {
		// Identity comparison: an equal but distinct contact still replaces the old one. Setting
		// the same contact again sends only a SET whose old and new values are equal.
		if (newContact != this.contact) {
			NotificationChain msgs = null;
			if (this.contact != null)
				msgs = ((InternalEObject) this.contact).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UsersPackage.LICENSE_OWNER__CONTACT, null, msgs);
			if (newContact != null)
				msgs = ((InternalEObject) newContact).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UsersPackage.LICENSE_OWNER__CONTACT, null, msgs);
			msgs = basicSetContact(newContact, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.LICENSE_OWNER__CONTACT, newContact, newContact));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when the contact moves to another owner: the framework calls back with the
		// positive feature id, and basicSetContact clears the field without calling the contact
		// again.
		if (featureID == UsersPackage.LICENSE_OWNER__CONTACT) {
			return basicSetContact(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsersPackage.LICENSE_OWNER__IDENTIFIER:
				return this.getIdentifier();
			case UsersPackage.LICENSE_OWNER__NAME:
				return this.getName();
			case UsersPackage.LICENSE_OWNER__DESCRIPTION:
				return this.getDescription();
			case UsersPackage.LICENSE_OWNER__CONTACT:
				return this.getContact();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue is cast to the feature's type, so a value of the wrong type throws
		// ClassCastException before anything changes.
		switch (featureID) {
			case UsersPackage.LICENSE_OWNER__IDENTIFIER:
				this.setIdentifier((String) newValue);
				return;
			case UsersPackage.LICENSE_OWNER__NAME:
				this.setName((String) newValue);
				return;
			case UsersPackage.LICENSE_OWNER__DESCRIPTION:
				this.setDescription((String) newValue);
				return;
			case UsersPackage.LICENSE_OWNER__CONTACT:
				this.setContact((Contact) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting writes the null default through the setter, so listeners get a SET, and a
		// contact is detached just as by setContact(null).
		switch (featureID) {
			case UsersPackage.LICENSE_OWNER__IDENTIFIER:
				this.setIdentifier(IDENTIFIER_EDEFAULT);
				return;
			case UsersPackage.LICENSE_OWNER__NAME:
				this.setName(NAME_EDEFAULT);
				return;
			case UsersPackage.LICENSE_OWNER__DESCRIPTION:
				this.setDescription(DESCRIPTION_EDEFAULT);
				return;
			case UsersPackage.LICENSE_OWNER__CONTACT:
				this.setContact((Contact) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.LICENSE_OWNER__IDENTIFIER:
				// With a null default, set means non-null: an empty name counts as set, and null
				// does not.
				return IDENTIFIER_EDEFAULT == null ? this.identifier != null : !IDENTIFIER_EDEFAULT.equals(this.identifier);
			case UsersPackage.LICENSE_OWNER__NAME:
				return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
			case UsersPackage.LICENSE_OWNER__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? this.description != null
						: !DESCRIPTION_EDEFAULT.equals(this.description);
			case UsersPackage.LICENSE_OWNER__CONTACT:
				return this.contact != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (this.eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		// For example, identifier u1 with no name or description prints (identifier: u1, name:
		// null, description: null) after the superclass text; the contact is not printed.
		result.append(" (identifier: "); //$NON-NLS-1$
		result.append(this.identifier);
		result.append(", name: "); //$NON-NLS-1$
		result.append(this.name);
		result.append(", description: "); //$NON-NLS-1$
		result.append(this.description);
		result.append(')');
		return result.toString();
	}

}
