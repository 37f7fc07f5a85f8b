/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.FeatureGrant;
import org.eclipse.passage.lic.licenses.model.api.FeatureRef;
import org.eclipse.passage.lic.licenses.model.api.ValidityPeriodClosed;

public final class FeatureGrantImpl extends LicensesObject implements FeatureGrant {

	FeatureGrantImpl() {
		super("FeatureGrant"); //$NON-NLS-1$
	}

	@Override
	public FeatureRef getFeature() {
		return get("feature"); //$NON-NLS-1$
	}

	@Override
	public void setFeature(FeatureRef value) {
		set("feature", value); //$NON-NLS-1$
	}

	@Override
	public ValidityPeriodClosed getValid() {
		return get("valid"); //$NON-NLS-1$
	}

	@Override
	public void setValid(ValidityPeriodClosed value) {
		set("valid", value); //$NON-NLS-1$
	}

	@Override
	public int getCapacity() {
		return this.<Integer> get("capacity"); //$NON-NLS-1$
	}

	@Override
	public void setCapacity(int value) {
		set("capacity", value); //$NON-NLS-1$
	}

	@Override
	public EvaluationInstructions getAuthentication() {
		return get("authentication"); //$NON-NLS-1$
	}

	@Override
	public void setAuthentication(EvaluationInstructions value) {
		set("authentication", value); //$NON-NLS-1$
	}

}
