/*
 * Maps each delegate expression protocol to an evaluation type by position in two parallel lists,
 * and returns the token assessment service registered for that type. MultiExpressionEvaluation
 * relies on this lookup to pick a per-fragment assessor. For example, with protocols [p1, p2] and
 * types [t1, t2], assessor(p2) finds index 1 and returns the service registered for t2. Lookup
 * failures surface as ExpressionEvaluationException.
 */
package ru.dorvefen.cordon.ltk.execute.internal.environment;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessmentService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessorsRegistry;

public final class MultiExpressionTokenAssessment {
	/**
	 * Must be the same length as protocols, since entries are paired by index.
	 */
	private final List<EvaluationType> types;
	private final List<ExpressionProtocol> protocols;
	private final ExpressionTokenAssessorsRegistry registry;
	private final EvaluationType type;

	public MultiExpressionTokenAssessment(EvaluationType type, List<EvaluationType> types,
			List<ExpressionProtocol> protocols, ExpressionTokenAssessorsRegistry registry) {
		this.types = types;
		this.protocols = protocols;
		this.registry = registry;
		this.type = type;
	}

	public final boolean equal(String left, String right) throws ExpressionEvaluationException {
		throw new UnsupportedOperationException();
	}

	final ExpressionTokenAssessmentService assessor(ExpressionProtocol protocol)
			throws ExpressionEvaluationException {
		// Checked on every lookup, so a mismatched configuration fails at evaluation rather than
		// at construction.
		if (types.size() != protocols.size()) {
			throw inconsistentConfiguration();
		}
		int index;
		// indexOf uses equals and returns the first match, so with duplicate protocols only the
		// first paired type is ever used.
		if ((index = protocols.indexOf(protocol)) < 0) {
			throw unknownProtocol(protocol);
		}
		EvaluationType type = types.get(index);
		if (!registry.get().hasService(type)) {
			throw noService(protocol, type);
		}
		return registry.get().service(type);
	}

	private ExpressionEvaluationException noService(ExpressionProtocol parsedProtocol, EvaluationType type) {
		return new ExpressionEvaluationException(String.format("No ExpressionTokenAssessmentService has been registered for EvaluationType %s (matched with ExpressionProtocol %s)", //$NON-NLS-1$
				type.identifier(), parsedProtocol.identifier()));
	}

	private ExpressionEvaluationException inconsistentConfiguration() {
		return new ExpressionEvaluationException(String.format("Configuration is inconsistent: handled evaluation types do not match to handled expression protocols:\ntypes = %s\nprotocols = %s", //$NON-NLS-1$
				types.stream().map(EvaluationType::identifier).collect(Collectors.joining(",")), //$NON-NLS-1$
				protocols.stream().map(ExpressionProtocol::identifier).collect(Collectors.joining(",")))); //$NON-NLS-1$
	}

	private ExpressionEvaluationException unknownProtocol(ExpressionProtocol parsedProtocol) {
		return new ExpressionEvaluationException(
				String.format("Unexpected ExpressionProtocol [%s]:\nconfigured protocols = %s", //$NON-NLS-1$
						parsedProtocol.identifier(), protocols.stream().map(ExpressionProtocol::identifier).collect(Collectors.joining(",")))); //$NON-NLS-1$
	}

}
