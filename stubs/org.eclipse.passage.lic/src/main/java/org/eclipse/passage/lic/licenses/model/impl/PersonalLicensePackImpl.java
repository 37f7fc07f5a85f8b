/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.passage.lic.licenses.model.api.FeatureGrant;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;

public final class PersonalLicensePackImpl extends LicensesObject implements PersonalLicensePack {

	PersonalLicensePackImpl() {
		super("PersonalLicensePack"); //$NON-NLS-1$
	}

	@Override
	public PersonalLicenseRequisites getLicense() {
		return get("license"); //$NON-NLS-1$
	}

	@Override
	public void setLicense(PersonalLicenseRequisites value) {
		set("license", value); //$NON-NLS-1$
	}

	@Override
	public EList<FeatureGrant> getFeatures() {
		return get("features"); //$NON-NLS-1$
	}

}
