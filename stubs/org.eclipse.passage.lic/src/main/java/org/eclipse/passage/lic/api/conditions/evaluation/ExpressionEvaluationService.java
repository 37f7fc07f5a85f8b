// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.evaluation;

import org.eclipse.passage.lic.api.registry.Service;

public interface ExpressionEvaluationService extends Service<ExpressionProtocol> {

	/**
	 * @throws ExpressionEvaluationException when the environment does not satisfy the expression
	 */
	void evaluate(ParsedExpression expression, ExpressionTokenAssessmentService assessor)
			throws ExpressionEvaluationException;

}
