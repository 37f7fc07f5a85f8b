/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.VersionMatch;

public final class VersionMatchImpl extends LicensesObject implements VersionMatch {

	VersionMatchImpl() {
		super("VersionMatch"); //$NON-NLS-1$
	}

	@Override
	public String getVersion() {
		return get("version"); //$NON-NLS-1$
	}

	@Override
	public void setVersion(String value) {
		set("version", value); //$NON-NLS-1$
	}

	@Override
	public String getRule() {
		return get("rule"); //$NON-NLS-1$
	}

	@Override
	public void setRule(String value) {
		set("rule", value); //$NON-NLS-1$
	}

}
