/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.passage.lic.licenses.model.api.FeatureGrant;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.FloatingServer;
import org.eclipse.passage.lic.licenses.model.api.UserGrant;

public final class FloatingLicensePackImpl extends LicensesObject implements FloatingLicensePack {

	FloatingLicensePackImpl() {
		super("FloatingLicensePack"); //$NON-NLS-1$
	}

	@Override
	public FloatingLicenseRequisites getLicense() {
		return get("license"); //$NON-NLS-1$
	}

	@Override
	public void setLicense(FloatingLicenseRequisites value) {
		set("license", value); //$NON-NLS-1$
	}

	@Override
	public FloatingServer getHost() {
		return get("host"); //$NON-NLS-1$
	}

	@Override
	public void setHost(FloatingServer value) {
		set("host", value); //$NON-NLS-1$
	}

	@Override
	public EList<UserGrant> getUsers() {
		return get("users"); //$NON-NLS-1$
	}

	@Override
	public EList<FeatureGrant> getFeatures() {
		return get("features"); //$NON-NLS-1$
	}

}
