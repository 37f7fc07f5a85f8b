/*
 * Holds an identified, named and described collection of users and groups that it contains, and
 * each contained element knows this origin as its container. Adding to getUsers or getGroups goes
 * through containment lists that also set the element's origin feature. An element's own setOrigin
 * reaches back here through eInverseAdd and eInverseRemove, which change only the list. Both lists
 * are created on first access, string attributes notify listeners on change, and the reflective
 * switches map the five features onto the accessors.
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

import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserGroup;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * The root of a users file. It owns users through feature 3 (inverse: the user's feature 4) and
 * groups through feature 4 (inverse: the group's feature 5). Feature IDs: 0 identifier, 1 name, 2
 * description, 3 users, 4 groups.
 */
public final class UserOriginImpl extends MinimalEObjectImpl.Container implements UserOrigin {

	/**
	 * All three string defaults are null, so eUnset resets each of them to null and eIsSet reduces
	 * to a non-null check.
	 */
	private static final String IDENTIFIER_EDEFAULT = null;
	private String identifier = IDENTIFIER_EDEFAULT;
	private static final String NAME_EDEFAULT = null;
	private String name = NAME_EDEFAULT;
	private static final String DESCRIPTION_EDEFAULT = null;
	private String description = DESCRIPTION_EDEFAULT;
	/**
	 * Both lists stay null until first requested; eIsSet reads these fields so that a check does
	 * not create them.
	 */
	private EList<User> users;
	private EList<UserGroup> groups;

	protected UserOriginImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsersPackage.eINSTANCE.getUserOrigin();
	}

	@Override
	public String getIdentifier() {
		return this.identifier;
	}

	@Override
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = this.identifier;
		this.identifier = newIdentifier;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.USER_ORIGIN__IDENTIFIER, oldIdentifier, this.identifier));
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String newName) {
		String oldName = this.name;
		this.name = newName;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.USER_ORIGIN__NAME, oldName, this.name));
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = this.description;
		this.description = newDescription;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.USER_ORIGIN__DESCRIPTION, oldDescription, this.description));
	}

	@Override
	public EList<User> getUsers() {
		if (this.users == null)
			this.users = new EObjectContainmentWithInverseEList<User>(User.class, this, UsersPackage.USER_ORIGIN__USERS, UsersPackage.USER__ORIGIN);
		return this.users;
	}

	@Override
	public EList<UserGroup> getGroups() {
		if (this.groups == null)
			this.groups = new EObjectContainmentWithInverseEList<UserGroup>(UserGroup.class, this, UsersPackage.USER_ORIGIN__GROUPS, UsersPackage.USER_GROUP__ORIGIN);
		return this.groups;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsersPackage.USER_ORIGIN__USERS:
				// Reached when a user's or group's setOrigin runs. basicAdd inserts the element
				// without calling back into it, which keeps the two sides from invoking each other
				// endlessly; the double cast only adapts the list's generic type.
				return ((InternalEList<InternalEObject>) (InternalEList<?>) this.getUsers()).basicAdd(otherEnd, msgs);
			case UsersPackage.USER_ORIGIN__GROUPS:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) this.getGroups()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsersPackage.USER_ORIGIN__USERS:
				// basicRemove drops the element without calling back into it, since the element
				// clears its own side.
				return ((InternalEList<?>) this.getUsers()).basicRemove(otherEnd, msgs);
			case UsersPackage.USER_ORIGIN__GROUPS:
				return ((InternalEList<?>) this.getGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsersPackage.USER_ORIGIN__IDENTIFIER:
				return this.getIdentifier();
			case UsersPackage.USER_ORIGIN__NAME:
				return this.getName();
			case UsersPackage.USER_ORIGIN__DESCRIPTION:
				return this.getDescription();
			case UsersPackage.USER_ORIGIN__USERS:
				return this.getUsers();
			case UsersPackage.USER_ORIGIN__GROUPS:
				return this.getGroups();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.USER_ORIGIN__IDENTIFIER:
				this.setIdentifier((String) newValue);
				return;
			case UsersPackage.USER_ORIGIN__NAME:
				this.setName((String) newValue);
				return;
			case UsersPackage.USER_ORIGIN__DESCRIPTION:
				this.setDescription((String) newValue);
				return;
			case UsersPackage.USER_ORIGIN__USERS:
				// Clearing first clears each removed user's origin, and then newValue's users are
				// added in order. If newValue is this same live list, it is already empty when
				// addAll runs, so the result is empty.
				this.getUsers().clear();
				this.getUsers().addAll((Collection<? extends User>) newValue);
				return;
			case UsersPackage.USER_ORIGIN__GROUPS:
				this.getGroups().clear();
				this.getGroups().addAll((Collection<? extends UserGroup>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.USER_ORIGIN__IDENTIFIER:
				this.setIdentifier(IDENTIFIER_EDEFAULT);
				return;
			case UsersPackage.USER_ORIGIN__NAME:
				this.setName(NAME_EDEFAULT);
				return;
			case UsersPackage.USER_ORIGIN__DESCRIPTION:
				this.setDescription(DESCRIPTION_EDEFAULT);
				return;
			case UsersPackage.USER_ORIGIN__USERS:
				this.getUsers().clear();
				return;
			case UsersPackage.USER_ORIGIN__GROUPS:
				this.getGroups().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.USER_ORIGIN__IDENTIFIER:
				return IDENTIFIER_EDEFAULT == null ? this.identifier != null : !IDENTIFIER_EDEFAULT.equals(this.identifier);
			case UsersPackage.USER_ORIGIN__NAME:
				return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
			case UsersPackage.USER_ORIGIN__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? this.description != null
						: !DESCRIPTION_EDEFAULT.equals(this.description);
			case UsersPackage.USER_ORIGIN__USERS:
				// An empty list counts as unset, just like one that was never created.
				return this.users != null && !this.users.isEmpty();
			case UsersPackage.USER_ORIGIN__GROUPS:
				return this.groups != null && !this.groups.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text; otherwise the output ends with, for example, "
		// (identifier: a, name: null, description: null)".
		if (this.eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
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
