/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import java.util.Date;

import org.eclipse.passage.lic.licenses.model.api.ValidityPeriodClosed;

public final class ValidityPeriodClosedImpl extends LicensesObject implements ValidityPeriodClosed {

	ValidityPeriodClosedImpl() {
		super("ValidityPeriodClosed"); //$NON-NLS-1$
	}

	@Override
	public Date getFrom() {
		return get("from"); //$NON-NLS-1$
	}

	@Override
	public void setFrom(Date value) {
		set("from", value); //$NON-NLS-1$
	}

	@Override
	public Date getUntil() {
		return get("until"); //$NON-NLS-1$
	}

	@Override
	public void setUntil(Date value) {
		set("until", value); //$NON-NLS-1$
	}

}
