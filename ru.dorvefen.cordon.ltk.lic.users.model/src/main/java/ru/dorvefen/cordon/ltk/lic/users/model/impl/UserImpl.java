/*
 * Represents a user who sits inside a user origin and owns a list of runtime environments. It also
 * exposes a read-only hosts list that is computed from those environments on each call. setOrigin
 * and the inverse callbacks keep the origin link in step with the origin's users list.
 * Environments are held in a containment list whose elements have no inverse feature pointing back
 * here. The reflective switches map the three features declared here, treat hosts as read-only,
 * and defer other IDs to LicenseOwnerImpl.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * A user is contained in its origin through the origin's feature 3. Feature IDs after the owner's
 * 0..3: 4 origin, 5 environments, 6 hosts (derived: every host of every environment, in
 * environment order, then host order).
 */
public final class UserImpl extends LicenseOwnerImpl implements User {

	/**
	 * Created lazily by getEnvironments; adding an environment to it makes this user that
	 * environment's container.
	 */
	private EList<RuntimeEnvironment> environments;

	protected UserImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsersPackage.eINSTANCE.getUser();
	}

	@Override
	public UserOrigin getOrigin() {
		if (this.eContainerFeatureID() != UsersPackage.USER__ORIGIN) return null;
		return (UserOrigin) this.eInternalContainer();
	}

	public NotificationChain basicSetOrigin(UserOrigin newOrigin, NotificationChain msgs) {
		return this.eBasicSetContainer((InternalEObject) newOrigin, UsersPackage.USER__ORIGIN, msgs);
	}

	@Override
	public void setOrigin(UserOrigin newOrigin) {
		// Moves the user by leaving any old container, letting the new origin add it on its users
		// side, and then recording the origin; an unchanged origin yields only a touch
		// notification.
		if (newOrigin != this.eInternalContainer() || (this.eContainerFeatureID() != UsersPackage.USER__ORIGIN && newOrigin != null)) {
			if (EcoreUtil.isAncestor(this, newOrigin))
				throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			if (newOrigin != null)
				msgs = ((InternalEObject) newOrigin).eInverseAdd(this, UsersPackage.USER_ORIGIN__USERS, UserOrigin.class, msgs);
			msgs = this.basicSetOrigin(newOrigin, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.USER__ORIGIN, newOrigin, newOrigin));
	}

	@Override
	public EList<RuntimeEnvironment> getEnvironments() {
		if (this.environments == null)
			this.environments = new EObjectContainmentEList<RuntimeEnvironment>(RuntimeEnvironment.class, this, UsersPackage.USER__ENVIRONMENTS);
		return this.environments;
	}

	@Override
	public EList<RuntimeEnvironmentHost> getHosts() {
		// Builds a fresh array on every call by flattening each environment's hosts in list order.
		// For [E1: h1, h2] and [E2: h3] the result is h1, h2, h3. Duplicates are kept, and an
		// environment with no hosts adds nothing.
		Object[] hosts = getEnvironments().stream() //
				.flatMap(environment -> environment.getHosts().stream()) //
				.toArray();
		// The list is bound to this user and the hosts feature but cannot be modified, and it does
		// not reflect environment changes made after it was returned.
		return new EcoreEList.UnmodifiableEList<RuntimeEnvironmentHost>(this,
				UsersPackage.eINSTANCE.getUser_Hosts(), hosts.length, hosts);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == UsersPackage.USER__ORIGIN) {
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			return this.basicSetOrigin((UserOrigin) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsersPackage.USER__ORIGIN:
				return this.basicSetOrigin(null, msgs);
			case UsersPackage.USER__ENVIRONMENTS:
				// basicRemove takes the environment out of the list without making a further
				// inverse call into it.
				return ((InternalEList<?>) this.getEnvironments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		if (this.eContainerFeatureID() == UsersPackage.USER__ORIGIN) {
			return this.eInternalContainer().eInverseRemove(this, UsersPackage.USER_ORIGIN__USERS, UserOrigin.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsersPackage.USER__ORIGIN:
				return this.getOrigin();
			case UsersPackage.USER__ENVIRONMENTS:
				return this.getEnvironments();
			case UsersPackage.USER__HOSTS:
				return this.getHosts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.USER__ORIGIN:
				this.setOrigin((UserOrigin) newValue);
				return;
			case UsersPackage.USER__ENVIRONMENTS:
				// Clearing first detaches every current environment from this user before the new
				// ones are added and contained, in newValue's order.
				this.getEnvironments().clear();
				this.getEnvironments().addAll((Collection<? extends RuntimeEnvironment>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.USER__ORIGIN:
				this.setOrigin((UserOrigin) null);
				return;
			case UsersPackage.USER__ENVIRONMENTS:
				this.getEnvironments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.USER__ORIGIN:
				return this.getOrigin() != null;
			case UsersPackage.USER__ENVIRONMENTS:
				return this.environments != null && !this.environments.isEmpty();
			case UsersPackage.USER__HOSTS:
				// Builds the whole hosts list to decide, so the feature is set exactly when at
				// least one environment has at least one host.
				return !this.getHosts().isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
