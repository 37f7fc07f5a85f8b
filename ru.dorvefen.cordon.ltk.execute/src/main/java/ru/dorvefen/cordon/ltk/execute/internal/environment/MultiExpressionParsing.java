/*
 * Parses a composite expression string by splitting it on '+' and parsing the i-th piece with the
 * parsing service registered for the i-th delegate protocol. The piece count must equal the number
 * of delegates exactly, otherwise parsing fails before any fragment is parsed. For example, "a+b"
 * with delegates [p1, p2] parses "a" for p1 and "b" for p2. The fragments are gathered into a
 * MultiExpressionParsed carrying the outer protocol.
 */
package ru.dorvefen.cordon.ltk.execute.internal.environment;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionPasringRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

import ru.dorvefen.etc.lang.function.ThrowingFunction;

public final class MultiExpressionParsing
		implements ThrowingFunction<String, ParsedExpression, ExpressionParsingException> {
	private final ExpressionPasringRegistry registry;
	private final List<ExpressionProtocol> delegates;
	private final ExpressionProtocol protocol;

	public MultiExpressionParsing(ExpressionProtocol protocol, List<ExpressionProtocol> delegates,
			ExpressionPasringRegistry registry) {
		this.registry = registry;
		this.delegates = delegates;
		this.protocol = protocol;
	}

	@Override
	public final ParsedExpression apply(String expression) throws ExpressionParsingException {
		List<String> pieces;
		// Checked first so a mismatch reports every piece at once; "a+b+c" against two delegates
		// fails here with count 3.
		if ((pieces = expressions(expression)).size() != delegates.size()) {
			throw expressionDoesNotMatch(expression, pieces);
		}
		MultiExpressionParsed parsed = new MultiExpressionParsed(protocol);
		// Pairing is purely positional, so the delegate list order must match the order in which
		// fragments were written.
		for (int i = 0; i < pieces.size(); i++) {
			String piece = pieces.get(i);
			ExpressionProtocol piecesProtocol = delegates.get(i);
			if (!registry.get().hasService(piecesProtocol)) {
				throw noService(piecesProtocol);
			}
			// A delegate parser returning a MultiExpressionParsed makes withParsedFragment throw
			// IllegalArgumentException.
			parsed.withParsedFragment(piecesProtocol, registry.get().service(piecesProtocol).parsed(piece));
		}
		return parsed;
	}

	private ExpressionParsingException noService(ExpressionProtocol parsing) {
		return new ExpressionParsingException(
				"No ExpressionParsingService has been registered for ExpressionProtocol " + parsing.identifier()); //$NON-NLS-1$
	}

	private ExpressionParsingException expressionDoesNotMatch(String expression, List<String> pieces) {
		return new ExpressionParsingException(
				String.format("MultiExpression [%s] cannot be parsed for the given ExpressionProtocols [%s] as contains unmatching amout [%d] of expression fragments:\n[%s]", //$NON-NLS-1$
						expression,
						delegates.stream().map(ExpressionProtocol::identifier).collect(Collectors.joining(",")), //$NON-NLS-1$
						pieces.size(), pieces.stream().collect(Collectors.joining("\n")))); //$NON-NLS-1$
	}

	private List<String> expressions(String expression) {
		// StringTokenizer skips empty tokens and leading or trailing separators, so "a++b" and
		// "+a+b+" both give two pieces, and an empty string gives none.
		StringTokenizer tokens = new StringTokenizer(expression, Character.toString(MultiEnvironmentSeparators.environment));
		List<String> pieces = new ArrayList<>();
		while (tokens.hasMoreTokens()) {
			pieces.add(tokens.nextToken());
		}
		return pieces;
	}

}
