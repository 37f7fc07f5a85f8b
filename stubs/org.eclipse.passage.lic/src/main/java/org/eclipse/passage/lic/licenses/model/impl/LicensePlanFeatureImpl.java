/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.FeatureRef;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;

public final class LicensePlanFeatureImpl extends LicensesObject implements LicensePlanFeature {

	LicensePlanFeatureImpl() {
		super("LicensePlanFeature"); //$NON-NLS-1$
	}

	@Override
	public FeatureRef getFeature() {
		return get("feature"); //$NON-NLS-1$
	}

	@Override
	public void setFeature(FeatureRef value) {
		set("feature", value); //$NON-NLS-1$
	}

}
