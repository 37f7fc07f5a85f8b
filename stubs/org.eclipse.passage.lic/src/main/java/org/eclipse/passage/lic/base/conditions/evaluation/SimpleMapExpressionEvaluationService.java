// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.conditions.evaluation;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessmentService;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

/**
 * Every key of the expression must have the expected value in the assessed environment.
 */
public final class SimpleMapExpressionEvaluationService implements ExpressionEvaluationService {

	@Override
	public ExpressionProtocol id() {
		return new ExpressionProtocol.Berlin();
	}

	@Override
	public void evaluate(ParsedExpression expression, ExpressionTokenAssessmentService assessor)
			throws ExpressionEvaluationException {
		if (!(expression instanceof SimpleMapExpression map)) {
			throw new ExpressionEvaluationException(String.format("%s is not a %s", //$NON-NLS-1$
					expression.getClass().getName(), SimpleMapExpression.class.getName()));
		}
		for (String key : map.keys()) {
			if (!assessor.equal(key, map.expected(key))) {
				throw new ExpressionEvaluationException(String.format("Environment %s does not have %s=%s", //$NON-NLS-1$
						assessor.id(), key, map.expected(key)));
			}
		}
	}

}
