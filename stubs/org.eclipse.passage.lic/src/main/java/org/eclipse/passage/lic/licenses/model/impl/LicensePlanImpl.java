/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

public final class LicensePlanImpl extends LicensesObject implements LicensePlan {

	LicensePlanImpl() {
		super("LicensePlan"); //$NON-NLS-1$
	}

	@Override
	public String getIdentifier() {
		return get("identifier"); //$NON-NLS-1$
	}

	@Override
	public void setIdentifier(String value) {
		set("identifier", value); //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return get("name"); //$NON-NLS-1$
	}

	@Override
	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	@Override
	public EList<LicensePlanFeature> getFeatures() {
		return get("features"); //$NON-NLS-1$
	}

	@Override
	public EList<PersonalLicensePack> getPersonal() {
		return get("personal"); //$NON-NLS-1$
	}

	@Override
	public EList<String> getAgreements() {
		return get("agreements"); //$NON-NLS-1$
	}

}
