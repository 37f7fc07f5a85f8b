/*
 * Service keyed by evaluation type that inspects a runtime environment and returns the assessed
 * Environment, throwing LicensingException on failure.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;
import org.eclipse.passage.lic.api.registry.Service;

public interface RuntimeEnvironmentAssessmentService extends Service<EvaluationType> {

	Environment assessment(RuntimeEnvironment context) throws LicensingException;

}
