/*
 * Produces an environment assessment outcome. It takes a report from AssessmentDeliveredToReport
 * and stamps it with a request naming the running product's identifier and version. It returns
 * that report together with its checksum, a resource from AssessmentResource and a file name. The
 * file name comes from the first host of an environment named "hardware", with "assessment" as the
 * fallback. The checksum is a deep hash whose String/Long pairs go to a consumer that writes them
 * to the plugin's hash trace.
 */
package ru.dorvefen.cordon.ltk.lic.users.internal.model.util;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.equinox.SuppliedFrameworkAware;
import org.osgi.service.component.annotations.Component;

import ru.dorvefen.cordon.ltk.base.environments.EnvironmentAssessmentOutcome;
import ru.dorvefen.cordon.ltk.base.environments.EnvironmentAssessmentService;
import ru.dorvefen.cordon.ltk.lic.users.model.UsersModelPlugin;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentRequest;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.util.AssessmentDeliveredToReport;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.AssessmentResource;
import ru.dorvefen.etc.emf.hash.Hash;
import ru.dorvefen.etc.emf.hash.ModThirdLong;
import ru.dorvefen.etc.signature.model.util.EObjectChecksum;

@Component
public final class MassiveEnvironmentAssessmentService implements EnvironmentAssessmentService {

	@Override
	public EnvironmentAssessmentOutcome assess() {
		AssessmentReport report = new AssessmentDeliveredToReport().get();
		// The request is attached before the checksum below is computed over the report.
		report.setRequest(request());
		return new EnvironmentAssessmentOutcome( //
				reportFileName(report.getEnvironments()), //
				new AssessmentResource().get(), //
				List.of(report, algorithm().apply(report)));
	}

	private EObjectChecksum algorithm() {
		// A new checksum algorithm is built per call, with HashTraceConsumer as the receiver of
		// property/hash pairs.
		return new EObjectChecksum(new Hash.Deep(new ModThirdLong(new HashTraceConsumer())));
	}

	private AssessmentRequest request() {
		LicensedProduct product = new SuppliedFrameworkAware().withFramework(Framework::product).get();
		AssessmentRequest request = UsersFactory.eINSTANCE.createAssessmentRequest();
		request.setProductId(product.identifier());
		request.setProductVersion(product.version());
		return request;
	}

	private String reportFileName(List<RuntimeEnvironment> environments) {
		// Example: a "hardware" environment whose first host is named "ws-1" gives "ws-1". No such
		// environment, or one with no hosts, gives "assessment". With several "hardware"
		// environments, findAny may pick any of them.
		return hardware(environments).flatMap(this::hostName).orElse("assessment");
	}

	private Optional<RuntimeEnvironment> hardware(List<RuntimeEnvironment> environments) {
		return environments.stream() //
				.filter(e -> "hardware".equals(e.getName())) //
				.findAny();
	}

	private Optional<String> hostName(RuntimeEnvironment hardware) {
		return hardware.getHosts().isEmpty() //
				? Optional.empty() //
				: Optional.of(hardware.getHosts().get(0).getName());
	}

	static final class HashTraceConsumer implements BiConsumer<String, Long> {

		@Override
		public void accept(String property, Long hash) {
			// Each pair becomes one trace line of the form "property -> hash" under the hash trace
			// option.
			UsersModelPlugin.instnce().tracing().trace(property + " -> " + Long.toString(hash.longValue()), UsersModelPlugin.Traces.hash);
		}

		private static void traceHash(String property, Long hash) {
			UsersModelPlugin.instnce().tracing().trace(property + " -> " + Long.toString(hash.longValue()), UsersModelPlugin.Traces.hash);
		}
		
	}

}
