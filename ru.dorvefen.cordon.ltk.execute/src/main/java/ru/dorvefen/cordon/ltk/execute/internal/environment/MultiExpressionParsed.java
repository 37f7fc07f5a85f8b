/*
 * Holds the parsed fragments of a composite expression keyed by delegate protocol, and reports the
 * composite's own protocol. Only same-package code can add or read fragments: the converter and
 * the parser add them with withParsedFragment, and evaluation and marshalling read them back with
 * parsedFragment.
 */
package ru.dorvefen.cordon.ltk.execute.internal.environment;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

public final class MultiExpressionParsed implements ParsedExpression {

	private final ExpressionProtocol protocol;
	private final Map<ExpressionProtocol, ParsedExpression> parsed = new HashMap<>();

	MultiExpressionParsed(ExpressionProtocol protocol) {
		this.protocol = protocol;
	}

	@Override
	public final ExpressionProtocol protocol() {
		return protocol;
	}

	/**
	 * Nesting a composite inside a composite is rejected; adding a second fragment for the same
	 * protocol replaces the first.
	 */
	final void withParsedFragment(ExpressionProtocol protocol, ParsedExpression expression) {
		if (expression instanceof MultiExpressionParsed) {
			throw new IllegalArgumentException();
		}
		parsed.put(protocol, expression);
	}

	final Optional<ParsedExpression> parsedFragment(ExpressionProtocol protocol) {
		// Yields empty for a protocol never added; the lookup depends on ExpressionProtocol's
		// equals and hashCode.
		return Optional.ofNullable(parsed.get(protocol));
	}

}
