/*
 * Represents a user group that sits inside a user origin and lists users it refers to but does not
 * own. The users list is created on first access. setOrigin, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature keep the origin link in step with the origin's groups list,
 * batching their notifications on one chain. The reflective switches cover the two features
 * declared here and pass every other ID to LicenseOwnerImpl.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserGroup;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * A group is contained in its origin through the origin's feature 4 and refers to its users
 * without owning them. Feature IDs after the owner's 0..3: 4 users, 5 origin.
 */
public final class UserGroupImpl extends LicenseOwnerImpl implements UserGroup {

	/**
	 * Null until getUsers first runs; eIsSet reads this field directly, so checking the feature
	 * does not create the list.
	 */
	private EList<User> users;

	protected UserGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsersPackage.eINSTANCE.getUserGroup();
	}

	@Override
	public EList<User> getUsers() {
		if (this.users == null)
			this.users = new EObjectResolvingEList<User>(User.class, this, UsersPackage.USER_GROUP__USERS);
		return this.users;
	}

	@Override
	public UserOrigin getOrigin() {
		// Null unless the container holds this group through the origin feature.
		if (this.eContainerFeatureID() != UsersPackage.USER_GROUP__ORIGIN) return null;
		return (UserOrigin) this.eInternalContainer();
	}

	public NotificationChain basicSetOrigin(UserOrigin newOrigin, NotificationChain msgs) {
		return this.eBasicSetContainer((InternalEObject) newOrigin, UsersPackage.USER_GROUP__ORIGIN, msgs);
	}

	@Override
	public void setOrigin(UserOrigin newOrigin) {
		// Same move as for other contained objects: leave the old container, let the origin add
		// this group to its groups side, then record the origin. Reassigning the current origin
		// only sends a touch notification.
		if (newOrigin != this.eInternalContainer() || (this.eContainerFeatureID() != UsersPackage.USER_GROUP__ORIGIN && newOrigin != null)) {
			// Refuses an origin that is this group or lies inside it, which would create a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newOrigin))
				throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			if (newOrigin != null)
				msgs = ((InternalEObject) newOrigin).eInverseAdd(this, UsersPackage.USER_ORIGIN__GROUPS, UserOrigin.class, msgs);
			msgs = this.basicSetOrigin(newOrigin, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.USER_GROUP__ORIGIN, newOrigin, newOrigin));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == UsersPackage.USER_GROUP__ORIGIN) {
			// The origin side maintains its own list, so after leaving any previous container only
			// this side is recorded.
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			return this.basicSetOrigin((UserOrigin) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == UsersPackage.USER_GROUP__ORIGIN) {
			return this.basicSetOrigin(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		if (this.eContainerFeatureID() == UsersPackage.USER_GROUP__ORIGIN) {
			// Asks the origin to drop this group from its groups feature, whose ID is numbered as
			// in UserOrigin.
			return this.eInternalContainer().eInverseRemove(this, UsersPackage.USER_ORIGIN__GROUPS, UserOrigin.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsersPackage.USER_GROUP__USERS:
				return this.getUsers();
			case UsersPackage.USER_GROUP__ORIGIN:
				return this.getOrigin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.USER_GROUP__USERS:
				// Replaces the whole list: clear it first, then add every element of newValue in
				// order; newValue must be a Collection of User.
				this.getUsers().clear();
				this.getUsers().addAll((Collection<? extends User>) newValue);
				return;
			case UsersPackage.USER_GROUP__ORIGIN:
				this.setOrigin((UserOrigin) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.USER_GROUP__USERS:
				this.getUsers().clear();
				return;
			case UsersPackage.USER_GROUP__ORIGIN:
				this.setOrigin((UserOrigin) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.USER_GROUP__USERS:
				// Reads the field rather than getUsers, so an untouched group stays without a
				// list; an empty list also counts as unset.
				return this.users != null && !this.users.isEmpty();
			case UsersPackage.USER_GROUP__ORIGIN:
				return this.getOrigin() != null;
		}
		return super.eIsSet(featureID);
	}

}
