// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.oshi;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessmentService;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironmentRegistry;

/**
 * Tells whether the hardware environment has a property {@code family.name} of the given value; a
 * family a host has several of (a {@code family#n} line) matches when any of them does.
 */
public final class HardwareAssessmentService implements ExpressionTokenAssessmentService {

	private final RuntimeEnvironmentRegistry environments;

	public HardwareAssessmentService(RuntimeEnvironmentRegistry environments) {
		this.environments = environments;
	}

	@Override
	public EvaluationType id() {
		return new EvaluationType.Hardware();
	}

	@Override
	public boolean equal(String key, String value) throws ExpressionEvaluationException {
		if (!environments.get().hasService(id())) {
			throw new ExpressionEvaluationException(String.format("No %s environment is registered", id())); //$NON-NLS-1$
		}
		String state;
		try {
			state = environments.get().service(id()).state();
		} catch (LicensingException e) {
			throw new ExpressionEvaluationException(e.getMessage());
		}
		String family = null;
		for (String line : state.split("\n")) { //$NON-NLS-1$
			int colon = line.indexOf(':');
			if (colon < 0) {
				family = line.trim().replaceFirst("#.*", ""); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (key.equals(family + '.' + line.substring(0, colon).trim())
					&& value.equals(line.substring(colon + 1).trim())) {
				return true;
			}
		}
		return false;
	}

}
