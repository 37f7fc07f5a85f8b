/*
 * Supplies the Berlin protocol as the default expression protocol and tests whether a given
 * protocol is that one. The test compares identifiers, not objects, so any instance with the same
 * identifier matches.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.function.Predicate;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;

public final class DefaultExpressionProtocol implements Supplier<ExpressionProtocol>, Predicate<ExpressionProtocol> {

	private final ExpressionProtocol ubiquitous;

	public DefaultExpressionProtocol() {
		this.ubiquitous = new ExpressionProtocol.Berlin();
	}

	@Override
	public ExpressionProtocol get() {
		return ubiquitous;
	}

	@Override
	public boolean test(ExpressionProtocol protocol) {
		return ubiquitous.identifier().equals(protocol.identifier());
	}

}
