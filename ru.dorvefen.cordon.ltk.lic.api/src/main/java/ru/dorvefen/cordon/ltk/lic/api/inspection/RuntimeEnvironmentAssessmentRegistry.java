/*
 * Supplier of the registry mapping each evaluation type to the service that assesses the runtime
 * environment.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.registry.Registry;

public interface RuntimeEnvironmentAssessmentRegistry
		extends Supplier<Registry<EvaluationType, RuntimeEnvironmentAssessmentService>> {
}
