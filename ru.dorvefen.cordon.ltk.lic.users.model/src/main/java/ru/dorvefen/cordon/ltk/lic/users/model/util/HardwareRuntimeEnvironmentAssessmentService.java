/*
 * Assessment service for the hardware evaluation type that turns a runtime environment's
 * serialized state into a users-model environment named after the environment's id.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Environment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.RuntimeEnvironmentAssessmentService;
import ru.dorvefen.cordon.ltk.lic.users.internal.model.util.RuntimeEnvironmentReader;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

public final class HardwareRuntimeEnvironmentAssessmentService implements RuntimeEnvironmentAssessmentService {

	@Override
	public final EvaluationType id() {
		return new EvaluationType.Hardware();
	}

	/*
	 * Basically the same as AssessmentConvertedToReport#get(), but type and state come from the given environment
	 */
	@Override
	public final Environment assessment(RuntimeEnvironment environment) throws LicensingException {
		ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment result = UsersFactory.eINSTANCE
				.createRuntimeEnvironment();
		// Naming precedes parsing; if parsing throws, the partly filled result is dropped and the
		// LicensingException reaches the caller, which AssessmentDeliveredToReport records as a
		// failure for that environment.
		result.setName(environment.id().identifier());
		new RuntimeEnvironmentReader(environment.state()).parse(result);
		return result;
	}

}
