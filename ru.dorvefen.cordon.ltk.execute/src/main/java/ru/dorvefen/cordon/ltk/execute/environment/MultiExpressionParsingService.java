/*
 * Parsing service for the multi protocol. Each parsed call creates a MultiExpressionParsing from
 * this service's own id, the protocol list and the parser registry, and returns what it yields for
 * the text. In MultiEnvironmentTest, with two protocols, text with one or with three '+'-separated
 * fragments is refused with ExpressionParsingException.
 */
package ru.dorvefen.cordon.ltk.execute.environment;

import java.util.List;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionPasringRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

import ru.dorvefen.cordon.ltk.execute.internal.environment.MultiExpressionParsing;

public final class MultiExpressionParsingService implements ExpressionParsingService {

	private final List<ExpressionProtocol> delegates;
	private final ExpressionPasringRegistry registry;

	public MultiExpressionParsingService(List<ExpressionProtocol> delegates, ExpressionPasringRegistry registry) {
		this.delegates = delegates;
		this.registry = registry;
	}

	@Override
	public final ExpressionProtocol id() {
		return new ExpressionProtocol.Of(MultiEnvironment.identifier);
	}

	@Override
	public final ParsedExpression parsed(String expression) throws ExpressionParsingException {
		// id() is read again on every call, and each time it builds a new protocol object.
		return new MultiExpressionParsing(id(), delegates, registry).apply(expression);
	}

}
