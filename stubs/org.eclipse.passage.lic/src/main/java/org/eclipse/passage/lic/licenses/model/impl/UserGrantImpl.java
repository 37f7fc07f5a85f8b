/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.UserGrant;

public final class UserGrantImpl extends LicensesObject implements UserGrant {

	UserGrantImpl() {
		super("UserGrant"); //$NON-NLS-1$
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
	public EvaluationInstructions getAuthentication() {
		return get("authentication"); //$NON-NLS-1$
	}

	@Override
	public void setAuthentication(EvaluationInstructions value) {
		set("authentication", value); //$NON-NLS-1$
	}

}
