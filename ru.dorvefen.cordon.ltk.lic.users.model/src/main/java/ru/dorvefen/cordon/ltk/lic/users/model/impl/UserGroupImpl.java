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
			this.users = new EObjectResolvingEList<User>(User.class, this, 4);
		return this.users;
	}

	@Override
	public UserOrigin getOrigin() {
		if (this.eContainerFeatureID() != 5) return null;
		return (UserOrigin) this.eInternalContainer();
	}

	public NotificationChain basicSetOrigin(UserOrigin newOrigin, NotificationChain msgs) {
		return this.eBasicSetContainer((InternalEObject) newOrigin, 5, msgs);
	}

	@Override
	public void setOrigin(UserOrigin newOrigin) {
		if (newOrigin != this.eInternalContainer() || (this.eContainerFeatureID() != 5 && newOrigin != null)) {
			if (EcoreUtil.isAncestor(this, newOrigin))
				throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			if (newOrigin != null)
				msgs = ((InternalEObject) newOrigin).eInverseAdd(this, 4, UserOrigin.class, msgs);
			msgs = this.basicSetOrigin(newOrigin, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 5, newOrigin, newOrigin));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == 5) {
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			return this.basicSetOrigin((UserOrigin) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == 5) {
			return this.basicSetOrigin(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		if (this.eContainerFeatureID() == 5) {
			return this.eInternalContainer().eInverseRemove(this, 4, UserOrigin.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return this.getUsers();
			case 5:
				return this.getOrigin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				this.getUsers().clear();
				this.getUsers().addAll((Collection<? extends User>) newValue);
				return;
			case 5:
				this.setOrigin((UserOrigin) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				this.getUsers().clear();
				return;
			case 5:
				this.setOrigin((UserOrigin) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return this.users != null && !this.users.isEmpty();
			case 5:
				return this.getOrigin() != null;
		}
		return super.eIsSet(featureID);
	}

}
