/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;

public final class EvaluationInstructionsImpl extends LicensesObject implements EvaluationInstructions {

	EvaluationInstructionsImpl() {
		super("EvaluationInstructions"); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return get("type"); //$NON-NLS-1$
	}

	@Override
	public void setType(String value) {
		set("type", value); //$NON-NLS-1$
	}

	@Override
	public String getExpression() {
		return get("expression"); //$NON-NLS-1$
	}

	@Override
	public void setExpression(String value) {
		set("expression", value); //$NON-NLS-1$
	}

}
