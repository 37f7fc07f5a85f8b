/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.FeatureRef;
import org.eclipse.passage.lic.licenses.model.api.VersionMatch;

public final class FeatureRefImpl extends LicensesObject implements FeatureRef {

	FeatureRefImpl() {
		super("FeatureRef"); //$NON-NLS-1$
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
	public VersionMatch getVersionMatch() {
		return get("versionMatch"); //$NON-NLS-1$
	}

	@Override
	public void setVersionMatch(VersionMatch value) {
		set("versionMatch", value); //$NON-NLS-1$
	}

}
