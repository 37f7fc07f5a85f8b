/*
 * Writes a SimpleMapExpression as key=value pairs joined by semicolons, the form the Berlin parser
 * reads; the protocol prefix is added outside this method.
 */
package ru.dorvefen.cordon.lco.internal.gear;

import java.util.stream.Collectors;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;
import org.eclipse.passage.lic.base.conditions.evaluation.SimpleMapExpression;

import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingService;

/**
 * Writes Berlin protocol expressions as the parser reads them: {@code key=value} pairs joined
 * by {@code ;}.
 */
final class BerlinExpressionMarshalling extends ExpressionMarshallingService.Base<SimpleMapExpression> {

	BerlinExpressionMarshalling() {
		// Declares SimpleMapExpression as the expression type this service marshals.
		super(SimpleMapExpression.class);
	}

	@Override
	public ExpressionProtocol id() {
		return new ExpressionProtocol.Berlin();
	}

	@Override
	public String marshalledContent(ParsedExpression expression) throws LicensingException {
		// Any other expression type fails with the exception built by unexpectedExpression.
		if (!(expression instanceof SimpleMapExpression map)) {
			throw unexpectedExpression(expression.getClass());
		}
		// For keys os.family and cpu.name with values linux and x86, this gives
		// os.family=linux;cpu.name=x86. The pairs follow the order keys() returns, and an
		// expression with no keys gives an empty string.
		return map.keys().stream().map(key -> key + '=' + map.expected(key)).collect(Collectors.joining(";")); //$NON-NLS-1$
	}

}
