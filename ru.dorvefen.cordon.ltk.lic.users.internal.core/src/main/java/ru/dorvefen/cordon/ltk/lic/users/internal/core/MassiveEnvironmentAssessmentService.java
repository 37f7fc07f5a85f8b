/*
 * Builds an environment assessment outcome for the framework's OSGi component runtime. It maps
 * each known environment into a state, turns those states into one report, and stamps the report
 * with the licensed product's identifier and version. The report file name comes from a host in
 * the report's "hardware" environment, with "assessment" as the fallback.
 */
package ru.dorvefen.cordon.ltk.lic.users.internal.core;

import java.util.List;
import java.util.Optional;

import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.equinox.Environments;
import org.eclipse.passage.lic.equinox.SuppliedFrameworkAware;
import org.osgi.service.component.annotations.Component;

import ru.dorvefen.cordon.ltk.base.environments.EnvironmentAssessmentOutcome;
import ru.dorvefen.cordon.ltk.base.environments.EnvironmentAssessmentService;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentRequest;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.AssessmentResource;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.util.AssessmentReportFromState;

@Component
public final class MassiveEnvironmentAssessmentService implements EnvironmentAssessmentService {

	@Override
	public EnvironmentAssessmentOutcome assess() {
		AssessmentReport report = new AssessmentReportFromState(environments()).get();
		report.setRequest(request());
		// The file name is read from the report's environments rather than the raw environment
		// list, so it matches what the report actually holds.
		return new EnvironmentAssessmentOutcome(reportFileName(report.getEnvironments()),
				new AssessmentResource().get(), List.of(report));
	}

	private List<? extends AssessmentReportFromState.WithState> environments() {
		return new Environments().get().stream().map(AssessmentReportFromState.WithState.EnvironmentState::new).toList();
	}

	private AssessmentRequest request() {
		LicensedProduct product = new SuppliedFrameworkAware().withFramework(Framework::product).get();
		AssessmentRequest request = UsersFactory.eINSTANCE.createAssessmentRequest();
		request.setProductId(product.identifier());
		request.setProductVersion(product.version());
		return request;
	}

	private String reportFileName(List<RuntimeEnvironment> environments) {
		// For example, a hardware environment whose hosts are [alpha, beta] yields "alpha". With
		// no hardware environment, or one without hosts, the name is "assessment".
		return hardware(environments).flatMap(this::hostName).orElse("assessment");
	}

	private Optional<RuntimeEnvironment> hardware(List<RuntimeEnvironment> environments) {
		// findAny makes no promise about which match is picked if several environments are named
		// "hardware".
		return environments.stream().filter(e -> "hardware".equals(e.getName())).findAny();
	}

	private Optional<String> hostName(RuntimeEnvironment hardware) {
		// This guard keeps get(0) from throwing on an empty host list and lets the caller fall
		// back to the default name.
		if (hardware.getHosts().isEmpty()) {
			return Optional.empty();
		}
		return Optional.of(hardware.getHosts().get(0).getName());
	}

}
