/*
 * Assesses every runtime environment reported by Environments into one report: for each, an
 * assessment service is looked up by the environment's id in the LTK access-cycle configuration of
 * the supplied framework, and its result is added; any LicensingException becomes a failure entry
 * keyed by that id while the loop moves on to the next environment.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.Optional;

import org.eclipse.passage.lic.api.AccessCycleConfiguration;
import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;
import org.eclipse.passage.lic.api.registry.Registry;
import org.eclipse.passage.lic.equinox.Environments;
import org.eclipse.passage.lic.equinox.SuppliedFrameworkAware;

import ru.dorvefen.cordon.ltk.lic.api.LtkAccessCycleConfiguration;
import ru.dorvefen.cordon.ltk.lic.api.inspection.Environment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.RuntimeEnvironmentAssessmentService;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;

public final class AssessmentDeliveredToReport extends AbstractAssessmentReportSupplier {

	@Override
	public final AssessmentReport get() {
		AssessmentReport report = blank();
		for (RuntimeEnvironment environment : new Environments().get()) {
			try {
				report.getEnvironments().add(environment(environment));
			} catch (LicensingException e) {
				report.getFailures().add(failure(e, environment.id().identifier()));
			}
		}
		return report;
	}

	private ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment environment(RuntimeEnvironment environment)
			throws LicensingException {
		// withFramework yields an Optional holding envAssessmentService's own Optional, so flatMap
		// collapses both levels; empty means no framework, a configuration of another kind, or no
		// service registered for this id.
		Optional<RuntimeEnvironmentAssessmentService> service = new SuppliedFrameworkAware() //
				.withFramework(framework -> envAssessmentService(environment, framework)) //
				.flatMap(found -> found);
		if (service.isEmpty()) {
			throw new LicensingException("No assessment service found for environment " //$NON-NLS-1$ //
					+ environment.id().identifier());
		}
		Environment assessment = service.get().assessment(environment);
		// The service contract returns the wider Environment type; only the users-model kind can
		// be stored in the report, so anything else is turned into a failure.
		if (assessment instanceof ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment) {
			return (ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment) assessment;
		}
		throw new LicensingException("Unexpected assessment result " + assessment); //$NON-NLS-1$
	}

	private Optional<RuntimeEnvironmentAssessmentService> envAssessmentService(RuntimeEnvironment environment,
			Framework framework) {
		AccessCycleConfiguration configuration = framework.accessCycleConfiguration();
		// Only the LTK configuration carries the assessments registry; any other configuration
		// gives no service.
		if (configuration instanceof LtkAccessCycleConfiguration) {
			LtkAccessCycleConfiguration ltkConfiguration = (LtkAccessCycleConfiguration) configuration;
			Registry registry = ltkConfiguration.assessments().get();
			// Checked first so that an unknown id gives an empty result rather than a registry
			// lookup for a missing service.
			if (!registry.hasService(environment.id())) {
				return Optional.empty();
			}
			return Optional.of((RuntimeEnvironmentAssessmentService) registry.service(environment.id()));
		}
		return Optional.empty();
	}

}
