// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.evaluation;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.registry.Registry;

public interface ExpressionPasringRegistry extends Supplier<Registry<ExpressionProtocol, ExpressionParsingService>> {
}
