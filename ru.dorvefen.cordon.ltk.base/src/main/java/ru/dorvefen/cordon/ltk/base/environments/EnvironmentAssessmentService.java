/*
 * Produces an environment assessment outcome on request, taking no arguments.
 */
package ru.dorvefen.cordon.ltk.base.environments;

public interface EnvironmentAssessmentService {

	EnvironmentAssessmentOutcome assess();

}
