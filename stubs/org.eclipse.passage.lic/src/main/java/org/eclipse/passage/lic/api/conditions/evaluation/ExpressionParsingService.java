// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.evaluation;

import org.eclipse.passage.lic.api.registry.Service;

public interface ExpressionParsingService extends Service<ExpressionProtocol> {

	ParsedExpression parsed(String expression) throws ExpressionParsingException;

}
