/*
 * Token assessment for the multi evaluation type, over a list of evaluation types, a list of
 * protocols and an assessor registry given at construction. Every equal call builds a fresh
 * MultiExpressionTokenAssessment through delegate() and answers with it, so no state is kept
 * between calls. MultiEnvironmentTest lists the types in the same order as the protocols: hardware
 * with berlin and room with office.
 */
package ru.dorvefen.cordon.ltk.execute.environment;

import java.util.List;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessmentService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessorsRegistry;

import ru.dorvefen.cordon.ltk.execute.internal.environment.MultiExpressionTokenAssessment;

/**
 * Assesses nothing itself: each fragment of a multi expression is assessed by the delegate of its
 * protocol.
 */
public final class MultiExpressionTokenAssessmentService implements ExpressionTokenAssessmentService {

	private final List<EvaluationType> types;
	private final List<ExpressionProtocol> protocols;
	private final ExpressionTokenAssessorsRegistry registry;

	public MultiExpressionTokenAssessmentService(List<EvaluationType> types, List<ExpressionProtocol> protocols,
			ExpressionTokenAssessorsRegistry registry) {
		this.types = types;
		this.protocols = protocols;
		this.registry = registry;
	}

	@Override
	public final EvaluationType id() {
		return new EvaluationType.Of(MultiEnvironment.identifier);
	}

	public final MultiExpressionTokenAssessment delegate() {
		// Public, so callers can reach the same kind of delegate that equal uses; each call makes
		// a new one.
		return new MultiExpressionTokenAssessment(id(), types, protocols, registry);
	}

	@Override
	public final boolean equal(String key, String value) throws ExpressionEvaluationException {
		return delegate().equal(key, value);
	}

}
