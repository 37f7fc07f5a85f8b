/*
 * Evaluation service for the multi protocol. It keeps the protocol list and evaluator registry it
 * was built with. On each evaluate call it hands the parsed expression to a new
 * MultiExpressionEvaluation made from them and the given assessor. A match returns quietly and a
 * mismatch surfaces as ExpressionEvaluationException, as MultiEnvironmentTest shows for desk=8.
 */
package ru.dorvefen.cordon.ltk.execute.environment;

import java.util.List;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluatorsRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessmentService;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

import ru.dorvefen.cordon.ltk.execute.internal.environment.MultiExpressionEvaluation;

public final class MultiExpressionEvaluationService implements ExpressionEvaluationService {

	private final List<ExpressionProtocol> delegates;
	private final ExpressionEvaluatorsRegistry registry;

	public MultiExpressionEvaluationService(List<ExpressionProtocol> delegates, ExpressionEvaluatorsRegistry registry) {
		this.delegates = delegates;
		this.registry = registry;
	}

	@Override
	public final ExpressionProtocol id() {
		// A new protocol object on each call, built from the same identifier that the parsing and
		// assessment services use.
		return new ExpressionProtocol.Of(MultiEnvironment.identifier);
	}

	@Override
	public final void evaluate(ParsedExpression expression, ExpressionTokenAssessmentService assessor)
			throws ExpressionEvaluationException {
		new MultiExpressionEvaluation(assessor, delegates, registry).accept(expression);
	}

}
