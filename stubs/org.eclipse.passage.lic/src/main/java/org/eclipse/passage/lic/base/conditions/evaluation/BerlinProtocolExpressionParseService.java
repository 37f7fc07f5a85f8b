// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.conditions.evaluation;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

/**
 * Parses {@code key=value;key=value} into a {@link SimpleMapExpression}: blanks around keys and
 * values are dropped, empty segments are skipped; a segment without a key or a {@code =}, or no
 * segment at all, is refused.
 */
public final class BerlinProtocolExpressionParseService implements ExpressionParsingService {

	@Override
	public ExpressionProtocol id() {
		return new ExpressionProtocol.Berlin();
	}

	@Override
	public ParsedExpression parsed(String expression) throws ExpressionParsingException {
		Map<String, String> expected = new LinkedHashMap<>();
		for (String segment : expression.split(";")) { //$NON-NLS-1$
			if (segment.isBlank()) {
				continue;
			}
			int equals = segment.indexOf('=');
			if (equals <= 0 || segment.substring(0, equals).isBlank()) {
				throw new ExpressionParsingException(String.format("Segment [%s] of expression [%s] is not a key=value pair", segment, expression)); //$NON-NLS-1$
			}
			expected.put(segment.substring(0, equals).trim(), segment.substring(equals + 1).trim());
		}
		if (expected.isEmpty()) {
			throw new ExpressionParsingException(String.format("Expression [%s] holds no key=value pair", expression)); //$NON-NLS-1$
		}
		return new SimpleMapExpression(id(), expected);
	}

}
