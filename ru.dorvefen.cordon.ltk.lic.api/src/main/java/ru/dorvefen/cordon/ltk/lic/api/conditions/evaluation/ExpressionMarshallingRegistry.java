/*
 * Supplier of the registry that maps each expression protocol to its marshalling service, as
 * ExpressionMarshalled looks it up.
 */
package ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.registry.Registry;

public interface ExpressionMarshallingRegistry
		extends Supplier<Registry<ExpressionProtocol, ExpressionMarshallingService>> {
}
