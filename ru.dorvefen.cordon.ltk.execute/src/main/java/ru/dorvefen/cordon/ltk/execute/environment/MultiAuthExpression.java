/*
 * Combines per-protocol authentication expressions for one assessment under the multi protocol:
 * the tokens are the fragments' tokens joined in map order, and covered gives back the fragment of
 * a single protocol.
 */
package ru.dorvefen.cordon.ltk.execute.environment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AssessmentToken;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;

/**
 * An authentication expression of one assessment made of a fragment per delegate protocol, in
 * their order.
 */
public final class MultiAuthExpression implements AuthExpression {

	private final Assessment assessment;
	private final Map<ExpressionProtocol, AuthExpression> fragments;

	public MultiAuthExpression(Assessment assessment, Map<ExpressionProtocol, AuthExpression> fragments) {
		this.assessment = assessment;
		// Copied into a LinkedHashMap so later changes to the caller's map do not affect it and
		// the given map's iteration order is kept.
		this.fragments = new LinkedHashMap<>(fragments);
	}

	@Override
	public final Assessment getAssessment() {
		return assessment;
	}

	@Override
	public final String getProtocol() {
		return MultiEnvironment.identifier;
	}

	@Override
	public final List<? extends AssessmentToken> getTokens() {
		return fragments.values().stream().flatMap(fragment -> fragment.getTokens().stream()).toList();
	}

	public final Optional<AuthExpression> covered(ExpressionProtocol protocol) {
		// Empty when no fragment was given for that protocol.
		return Optional.ofNullable(fragments.get(protocol));
	}

}
