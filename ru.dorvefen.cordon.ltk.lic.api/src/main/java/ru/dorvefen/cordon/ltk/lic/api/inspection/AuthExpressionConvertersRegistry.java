/*
 * Supplier of the registry mapping each expression protocol to the converter for authentication
 * expressions in that protocol.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.registry.Registry;

public interface AuthExpressionConvertersRegistry
		extends Supplier<Registry<ExpressionProtocol, AuthExpressionConverter>> {
}
