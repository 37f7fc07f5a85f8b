/*
 * Evaluates a composite parsed expression by evaluating each delegate protocol's fragment with the
 * evaluation service registered for that protocol. accept requires both the expression to be a
 * MultiExpressionParsed and the configured assessor to be a MultiExpressionTokenAssessmentService,
 * throwing ExpressionEvaluationException otherwise. For each protocol the token assessor is looked
 * up through that composite service's delegate, so every fragment is judged with the assessor
 * matched to its own protocol. Nothing is returned: success means every evaluate call finished
 * without throwing.
 */
package ru.dorvefen.cordon.ltk.execute.internal.environment;

import java.util.List;
import java.util.Optional;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluatorsRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessmentService;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

import ru.dorvefen.cordon.ltk.execute.environment.MultiExpressionTokenAssessmentService;
import ru.dorvefen.etc.lang.function.ThrowingConsumer;

public final class MultiExpressionEvaluation
		implements ThrowingConsumer<ParsedExpression, ExpressionEvaluationException> {

	/**
	 * Must be a MultiExpressionTokenAssessmentService at evaluation time; any other implementation
	 * is rejected in accept.
	 */
	private final ExpressionTokenAssessmentService assessor;
	private final List<ExpressionProtocol> delegates;
	private final ExpressionEvaluatorsRegistry registry;

	public MultiExpressionEvaluation(ExpressionTokenAssessmentService assessor, List<ExpressionProtocol> delegates,
			ExpressionEvaluatorsRegistry registry) {
		this.assessor = assessor;
		this.delegates = delegates;
		this.registry = registry;
	}

	@Override
	public final void accept(ParsedExpression expression) throws ExpressionEvaluationException {
		// The expression type is checked before the assessor type, so a wrong expression is
		// reported even when the assessor is also wrong.
		if (expression instanceof MultiExpressionParsed parsed) {
			if (assessor instanceof MultiExpressionTokenAssessmentService service) {
				// Delegates run in list order and the first exception aborts the loop, leaving
				// earlier fragments already evaluated and later ones untouched.
				for (ExpressionProtocol protocol : delegates) {
					Optional<ParsedExpression> fragment;
					if ((fragment = parsed.parsedFragment(protocol)).isEmpty()) {
						throw noFragment(protocol);
					}
					if (!registry.get().hasService(protocol)) {
						throw noService(protocol);
					}
					ExpressionEvaluationService evaluation = registry.get().service(protocol);
					// The assessor lookup may itself throw, for example when the protocol has no
					// matching evaluation type, which also stops the loop.
					evaluation.evaluate(fragment.get(), service.delegate().assessor(protocol));
				}
			} else {
				throw uknownTokenAssessor(assessor.getClass());
			}
		} else {
			throw unkownExpression(expression.getClass());
		}
	}

	private ExpressionEvaluationException noFragment(ExpressionProtocol protocol) {
		return new ExpressionEvaluationException(
				"No ParsedExpression fragment has been obtained for protocol " + protocol.identifier()); //$NON-NLS-1$
	}

	private ExpressionEvaluationException noService(ExpressionProtocol protocol) {
		return new ExpressionEvaluationException(
				"No ExpressionEvaluationService has been registered for expression protocol " + protocol.identifier()); //$NON-NLS-1$
	}

	private ExpressionEvaluationException unkownExpression(Class<?> class1) {
		return new ExpressionEvaluationException(
				String.format("%s is unknown type for ParsedExpression (expected %s)", class1.getName(), MultiExpressionParsed.class.getName())); //$NON-NLS-1$
	}

	private ExpressionEvaluationException uknownTokenAssessor(Class<?> class1) {
		return new ExpressionEvaluationException(
				String.format("%s is unknown type for ExpressionTokenAssessmentService (expected %s)", class1.getName(), MultiExpressionTokenAssessmentService.class.getName())); //$NON-NLS-1$
	}

}
