/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.FloatingServerConnection;

public final class FloatingServerConnectionImpl extends LicensesObject implements FloatingServerConnection {

	FloatingServerConnectionImpl() {
		super("FloatingServerConnection"); //$NON-NLS-1$
	}

	@Override
	public String getIp() {
		return get("ip"); //$NON-NLS-1$
	}

	@Override
	public void setIp(String value) {
		set("ip", value); //$NON-NLS-1$
	}

	@Override
	public int getPort() {
		return this.<Integer> get("port"); //$NON-NLS-1$
	}

	@Override
	public void setPort(int value) {
		set("port", value); //$NON-NLS-1$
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
