/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseAccess;
import org.eclipse.passage.lic.licenses.model.api.FloatingServerConnection;

public final class FloatingLicenseAccessImpl extends LicensesObject implements FloatingLicenseAccess {

	FloatingLicenseAccessImpl() {
		super("FloatingLicenseAccess"); //$NON-NLS-1$
	}

	@Override
	public String getUser() {
		return get("user"); //$NON-NLS-1$
	}

	@Override
	public void setUser(String value) {
		set("user", value); //$NON-NLS-1$
	}

	@Override
	public String getOriginLicensePack() {
		return get("originLicensePack"); //$NON-NLS-1$
	}

	@Override
	public void setOriginLicensePack(String value) {
		set("originLicensePack", value); //$NON-NLS-1$
	}

	@Override
	public FloatingServerConnection getServer() {
		return get("server"); //$NON-NLS-1$
	}

	@Override
	public void setServer(FloatingServerConnection value) {
		set("server", value); //$NON-NLS-1$
	}

}
