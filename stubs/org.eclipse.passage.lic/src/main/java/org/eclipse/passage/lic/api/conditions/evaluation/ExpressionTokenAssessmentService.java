// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.evaluation;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.registry.Service;

public interface ExpressionTokenAssessmentService extends Service<EvaluationType> {

	/**
	 * Whether the environment property named {@code key} has the {@code value}
	 */
	boolean equal(String key, String value) throws ExpressionEvaluationException;

}
