/*
 * Supplies an access cycle with its environment assessment registry and, for each evaluation type,
 * an optional expression protocol.
 */
package ru.dorvefen.cordon.ltk.lic.api;

import java.util.Optional;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;

import ru.dorvefen.cordon.ltk.lic.api.inspection.RuntimeEnvironmentAssessmentRegistry;

public interface LtkAccessCycleConfiguration {

	RuntimeEnvironmentAssessmentRegistry assessments();

	/**
	 * Empty means no protocol for that type.
	 */
	Optional<ExpressionProtocol> protocol(EvaluationType type);

}
