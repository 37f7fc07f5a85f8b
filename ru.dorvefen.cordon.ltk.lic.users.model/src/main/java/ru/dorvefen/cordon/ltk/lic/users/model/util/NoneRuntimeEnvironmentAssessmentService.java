package ru.dorvefen.cordon.ltk.lic.users.model.util;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Environment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.RuntimeEnvironmentAssessmentService;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

/*
 * Assessment service for the given evaluation type that produces an environment without any assessed data.
 */
public final class NoneRuntimeEnvironmentAssessmentService implements RuntimeEnvironmentAssessmentService {

	private final EvaluationType type;

	/**
	 * Type is returned as is by id, so registering several instances with different types covers
	 * several environments.
	 */
	public NoneRuntimeEnvironmentAssessmentService(EvaluationType type) {
		this.type = type;
	}

	@Override
	public final EvaluationType id() {
		return type;
	}

	/*
	 * Only names the resulting environment after the given one, its state is not read
	 */
	@Override
	public final Environment assessment(RuntimeEnvironment environment) throws LicensingException {
		ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment result = UsersFactory.eINSTANCE
				.createRuntimeEnvironment();
		result.setName(environment.id().identifier());
		return result;
	}

}
