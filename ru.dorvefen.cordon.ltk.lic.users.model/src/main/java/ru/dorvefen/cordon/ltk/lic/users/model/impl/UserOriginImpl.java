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

	private static final String IDENTIFIER_EDEFAULT = null;
	private String identifier = IDENTIFIER_EDEFAULT;
	private static final String NAME_EDEFAULT = null;
	private String name = NAME_EDEFAULT;
	private static final String DESCRIPTION_EDEFAULT = null;
	private String description = DESCRIPTION_EDEFAULT;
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
			this.eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIdentifier, this.identifier));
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
			this.eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, this.name));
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
			this.eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, this.description));
	}

	@Override
	public EList<User> getUsers() {
		if (this.users == null)
			this.users = new EObjectContainmentWithInverseEList<User>(User.class, this, 3, 4);
		return this.users;
	}

	@Override
	public EList<UserGroup> getGroups() {
		if (this.groups == null)
			this.groups = new EObjectContainmentWithInverseEList<UserGroup>(UserGroup.class, this, 4, 5);
		return this.groups;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) this.getUsers()).basicAdd(otherEnd, msgs);
			case 4:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) this.getGroups()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList<?>) this.getUsers()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList<?>) this.getGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return this.getIdentifier();
			case 1:
				return this.getName();
			case 2:
				return this.getDescription();
			case 3:
				return this.getUsers();
			case 4:
				return this.getGroups();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				this.setIdentifier((String) newValue);
				return;
			case 1:
				this.setName((String) newValue);
				return;
			case 2:
				this.setDescription((String) newValue);
				return;
			case 3:
				this.getUsers().clear();
				this.getUsers().addAll((Collection<? extends User>) newValue);
				return;
			case 4:
				this.getGroups().clear();
				this.getGroups().addAll((Collection<? extends UserGroup>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				this.setIdentifier(IDENTIFIER_EDEFAULT);
				return;
			case 1:
				this.setName(NAME_EDEFAULT);
				return;
			case 2:
				this.setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				this.getUsers().clear();
				return;
			case 4:
				this.getGroups().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return IDENTIFIER_EDEFAULT == null ? this.identifier != null : !IDENTIFIER_EDEFAULT.equals(this.identifier);
			case 1:
				return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
			case 2:
				return DESCRIPTION_EDEFAULT == null ? this.description != null
						: !DESCRIPTION_EDEFAULT.equals(this.description);
			case 3:
				return this.users != null && !this.users.isEmpty();
			case 4:
				return this.groups != null && !this.groups.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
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
