/*
 * Implements an EMF model object for a host held in a runtime environment's hosts list, with a
 * name, opened and closed dates, and its own contained list of assessments. setEnvironment keeps
 * both ends in step: it detaches the host from its old container, asks the new environment to add
 * it, then records the container, dispatching all notifications at once. The assessments list is a
 * containment list with an inverse, so adding an assessment also sets its host link, and the other
 * ends call back through eInverseAdd and eInverseRemove. Reflective eGet, eSet, eUnset and eIsSet
 * route by feature ID to the typed accessors.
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
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public class RuntimeEnvironmentHostImpl extends MinimalEObjectImpl.Container implements RuntimeEnvironmentHost {
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected static final Date OPENED_EDEFAULT = null;
	protected Date opened = OPENED_EDEFAULT;
	protected static final Date CLOSED_EDEFAULT = null;
	protected Date closed = CLOSED_EDEFAULT;
	/**
	 * Created on the first call to getAssessments; until then it is null, which eIsSet treats the
	 * same as empty.
	 */
	protected EList<RuntimeEnvironmentAssessment> assessments;

	protected RuntimeEnvironmentHostImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsersPackage.eINSTANCE.getRuntimeEnvironmentHost();
	}

	@Override
	public RuntimeEnvironment getEnvironment() {
		// A host contained under some other feature has a container but no environment, so null is
		// returned.
		if (this.eContainerFeatureID() != UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT) return null;
		return (RuntimeEnvironment)this.eInternalContainer();
	}

	/**
	 * Records the container and feature ID only; the environment's hosts list is left to the
	 * caller, who must also dispatch the returned chain.
	 */
	public NotificationChain basicSetEnvironment(RuntimeEnvironment newEnvironment, NotificationChain msgs) {
		msgs = this.eBasicSetContainer((InternalEObject)newEnvironment, UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT, msgs);
		return msgs;
	}

	@Override
	public void setEnvironment(RuntimeEnvironment newEnvironment) {
		// Re-parenting runs when the environment differs from the current container, or matches it
		// but holds the host under another feature; setting the same environment again, or null
		// when uncontained, only sends a SET notice with equal old and new values.
		if (newEnvironment != this.eInternalContainer() || (this.eContainerFeatureID() != UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT && newEnvironment != null)) {
			// Rejects an environment inside this host's own subtree, since containing it would
			// form a cycle.
			if (EcoreUtil.isAncestor(this, newEnvironment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString());
			NotificationChain msgs = null;
			// Detaching first removes the host from the old environment's hosts list through
			// eBasicRemoveFromContainerFeature.
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			if (newEnvironment != null)
				msgs = ((InternalEObject)newEnvironment).eInverseAdd(this, UsersPackage.RUNTIME_ENVIRONMENT__HOSTS, RuntimeEnvironment.class, msgs);
			msgs = this.basicSetEnvironment(newEnvironment, msgs);
			// Removal, insertion and container notifications are sent together once both ends
			// agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT, newEnvironment, newEnvironment));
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
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_HOST__NAME, oldName, this.name));
	}

	@Override
	public Date getOpened() {
		return this.opened;
	}

	@Override
	public void setOpened(Date newOpened) {
		Date oldOpened = this.opened;
		this.opened = newOpened;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_HOST__OPENED, oldOpened, this.opened));
	}

	@Override
	public Date getClosed() {
		return this.closed;
	}

	@Override
	public void setClosed(Date newClosed) {
		Date oldClosed = this.closed;
		this.closed = newClosed;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.RUNTIME_ENVIRONMENT_HOST__CLOSED, oldClosed, this.closed));
	}

	@Override
	public EList<RuntimeEnvironmentAssessment> getAssessments() {
		// The list is built with both feature IDs: adding an assessment makes this host its
		// container and fills the assessment's host feature, removing one clears it, and adding
		// one already contained elsewhere moves it here.
		if(this.assessments == null)
			this.assessments = new EObjectContainmentWithInverseEList<RuntimeEnvironmentAssessment>(RuntimeEnvironmentAssessment.class, this, UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS, UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST);
		return this.assessments;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT:
				if (this.eInternalContainer() != null)
					msgs = this.eBasicRemoveFromContainer(msgs);
				return this.basicSetEnvironment((RuntimeEnvironment)otherEnd, msgs);
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS:
				// Called when an assessment sets its host to this one; basicAdd inserts it without
				// updating the inverse end again, since that end is already being set. The double
				// cast only bridges the list's generic type.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)this.getAssessments()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT:
				return this.basicSetEnvironment(null, msgs);
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS:
				// basicRemove takes the assessment out of the list without touching its host link,
				// which the caller is changing.
				return ((InternalEList<?>)this.getAssessments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (this.eContainerFeatureID()) {
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT:
				// Asks the environment to drop this host from its hosts list, passing the
				// environment's HOSTS feature ID as the inverse.
				return this.eInternalContainer().eInverseRemove(this, UsersPackage.RUNTIME_ENVIRONMENT__HOSTS, RuntimeEnvironment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT:
				return this.getEnvironment();
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__NAME:
				return this.getName();
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__OPENED:
				return this.getOpened();
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__CLOSED:
				return this.getClosed();
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS:
				return this.getAssessments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT:
				this.setEnvironment((RuntimeEnvironment)newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__NAME:
				this.setName((String)newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__OPENED:
				this.setOpened((Date)newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__CLOSED:
				this.setClosed((Date)newValue);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS:
				// Replacing the list clears it first, which detaches every current assessment,
				// then adds each element of newValue; newValue must be a Collection of
				// assessments, e.g. an empty list leaves the host with none.
				this.getAssessments().clear();
				this.getAssessments().addAll((Collection<? extends RuntimeEnvironmentAssessment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT:
				this.setEnvironment((RuntimeEnvironment)null);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__NAME:
				this.setName(NAME_EDEFAULT);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__OPENED:
				this.setOpened(OPENED_EDEFAULT);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__CLOSED:
				this.setClosed(CLOSED_EDEFAULT);
				return;
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS:
				// Clearing detaches every contained assessment rather than resetting the list to
				// null.
				this.getAssessments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT:
				return this.getEnvironment() != null;
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__NAME:
				// The three defaults are null, so each of these reports set exactly when its field
				// is non-null.
				return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__OPENED:
				return OPENED_EDEFAULT == null ? this.opened != null : !OPENED_EDEFAULT.equals(this.opened);
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__CLOSED:
				return CLOSED_EDEFAULT == null ? this.closed != null : !CLOSED_EDEFAULT.equals(this.closed);
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS:
				// A list created but empty counts as unset, the same as one never created.
				return this.assessments != null && !this.assessments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies get only the base text; otherwise name and both dates are appended, each Date
		// through its own toString, while assessments and the environment are left out.
		if (this.eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(this.name);
		result.append(", opened: ");
		result.append(this.opened);
		result.append(", closed: ");
		result.append(this.closed);
		result.append(')');
		return result.toString();
	}
}
