/*
 * Converter, keyed by expression protocol, that turns a stored authentication expression into a
 * ParsedExpression.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;
import org.eclipse.passage.lic.api.registry.Service;

public interface AuthExpressionConverter extends Service<ExpressionProtocol> {

	/**
	 * Throws ExpressionParsingException when the expression cannot be converted.
	 */
	ParsedExpression convert(AuthExpression expression) throws ExpressionParsingException;

}
