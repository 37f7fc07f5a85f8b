package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * A property is contained in a runtime environment through that environment's feature 2. Feature
 * IDs: 0 environment, 1 name, 2 family, 3 multiple.
 */
public final class RuntimeEnvironmentPropertyImpl extends MinimalEObjectImpl.Container
		implements RuntimeEnvironmentProperty {

	private static final String NAME_EDEFAULT = null;
	private String name = NAME_EDEFAULT;
	private static final String FAMILY_EDEFAULT = null;
	private String family = FAMILY_EDEFAULT;
	private static final boolean MULTIPLE_EDEFAULT = false;
	private boolean multiple = MULTIPLE_EDEFAULT;

	protected RuntimeEnvironmentPropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsersPackage.eINSTANCE.getRuntimeEnvironmentProperty();
	}

	@Override
	public RuntimeEnvironment getEnvironment() {
		if (this.eContainerFeatureID() != 0) return null;
		return (RuntimeEnvironment) this.eInternalContainer();
	}

	public NotificationChain basicSetEnvironment(RuntimeEnvironment newEnvironment, NotificationChain msgs) {
		return this.eBasicSetContainer((InternalEObject) newEnvironment, 0, msgs);
	}

	@Override
	public void setEnvironment(RuntimeEnvironment newEnvironment) {
		if (newEnvironment != this.eInternalContainer() || (this.eContainerFeatureID() != 0 && newEnvironment != null)) {
			if (EcoreUtil.isAncestor(this, newEnvironment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			if (newEnvironment != null)
				msgs = ((InternalEObject) newEnvironment).eInverseAdd(this, 2, RuntimeEnvironment.class, msgs);
			msgs = this.basicSetEnvironment(newEnvironment, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 0, newEnvironment, newEnvironment));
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
	public String getFamily() {
		return this.family;
	}

	@Override
	public void setFamily(String newFamily) {
		String oldFamily = this.family;
		this.family = newFamily;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFamily, this.family));
	}

	@Override
	public boolean isMultiple() {
		return this.multiple;
	}

	@Override
	public void setMultiple(boolean newMultiple) {
		boolean oldMultiple = this.multiple;
		this.multiple = newMultiple;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMultiple, this.multiple));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == 0) {
			if (this.eInternalContainer() != null)
				msgs = this.eBasicRemoveFromContainer(msgs);
			return this.basicSetEnvironment((RuntimeEnvironment) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == 0) {
			return this.basicSetEnvironment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		if (this.eContainerFeatureID() == 0) {
			return this.eInternalContainer().eInverseRemove(this, 2, RuntimeEnvironment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return this.getEnvironment();
			case 1:
				return this.getName();
			case 2:
				return this.getFamily();
			case 3:
				return this.isMultiple();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				this.setEnvironment((RuntimeEnvironment) newValue);
				return;
			case 1:
				this.setName((String) newValue);
				return;
			case 2:
				this.setFamily((String) newValue);
				return;
			case 3:
				this.setMultiple((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				this.setEnvironment((RuntimeEnvironment) null);
				return;
			case 1:
				this.setName(NAME_EDEFAULT);
				return;
			case 2:
				this.setFamily(FAMILY_EDEFAULT);
				return;
			case 3:
				this.setMultiple(MULTIPLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return this.getEnvironment() != null;
			case 1:
				return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
			case 2:
				return FAMILY_EDEFAULT == null ? this.family != null : !FAMILY_EDEFAULT.equals(this.family);
			case 3:
				return this.multiple != MULTIPLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (this.eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(this.name);
		result.append(", family: "); //$NON-NLS-1$
		result.append(this.family);
		result.append(", multiple: "); //$NON-NLS-1$
		result.append(this.multiple);
		result.append(')');
		return result.toString();
	}

}
