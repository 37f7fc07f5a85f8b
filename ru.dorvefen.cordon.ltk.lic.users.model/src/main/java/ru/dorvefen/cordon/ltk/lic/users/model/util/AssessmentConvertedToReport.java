/*
 * Builds a one-environment assessment report from a given type name and a serialized state string;
 * the state is parsed into a fresh users-model environment, and a parse failure is recorded in the
 * report instead of being thrown.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.ltk.lic.users.internal.model.util.RuntimeEnvironmentReader;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

public final class AssessmentConvertedToReport extends AbstractAssessmentReportSupplier {

	private final String type;
	private final String state;

	public AssessmentConvertedToReport(String type, String state) {
		this.type = type;
		this.state = state;
	}

	@Override
	public final AssessmentReport get() {
		AssessmentReport report = blank();
		try {
			RuntimeEnvironment environment = UsersFactory.eINSTANCE.createRuntimeEnvironment();
			environment.setName(type);
			new RuntimeEnvironmentReader(state).parse(environment);
			// Added only after parsing succeeds, so a failed parse leaves the environment list
			// empty and the failure entry carries the raw state.
			report.getEnvironments().add(environment);
		} catch (LicensingException e) {
			report.getFailures().add(failure(e, state));
		}
		return report;
	}

}
