/*
 * Builds one assessment report from a collection of environment states. Each state whose text can
 * be read becomes a runtime environment filled by ReverseEngineeredStateRepresentation. Each state
 * whose state() throws LicensingException becomes a failure entry with its id, message and stack
 * trace. Sources plug in through WithState, which either wraps a live inspection environment or
 * holds fixed strings.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.etc.lang.StackTraceDescribed;

public final class AssessmentReportFromState implements Supplier<AssessmentReport> {

	private final Collection<? extends WithState> states;

	/**
	 * The collection is kept by reference and iterated again on every get(), so later changes to
	 * it show up in later reports.
	 */
	public AssessmentReportFromState(Collection<? extends WithState> states) {
		this.states = states;
	}

	/**
	 * List.of rejects a null state with a NullPointerException here, at construction rather than
	 * in get().
	 */
	public AssessmentReportFromState(WithState state) {
		this.states = List.of(state);
	}

	/**
	 * Each call builds a new report, with its own date and random identifier. One failing state
	 * does not stop the others, and both lists keep the order of the states. An empty collection
	 * gives a report with no environments and no failures.
	 */
	@Override
	public AssessmentReport get() {
		List<RuntimeEnvironment> successes = new ArrayList<>();
		List<AssessmentFailure> failures = new ArrayList<>();
		for (WithState state : states) {
			try {
				// state.state() runs before environment() is entered, so a throw adds nothing to
				// successes.
				successes.add(environment(state.id(), state.state()));
			} catch (LicensingException e) {
				failures.add(failure(e, state.id()));
			}
		}
		return report(successes, failures);
	}

	/**
	 * The type argument is the state's id, which becomes the environment name.
	 */
	private RuntimeEnvironment environment(String type, String state) {
		RuntimeEnvironment env = UsersFactory.eINSTANCE.createRuntimeEnvironment();
		env.setName(type);
		new ReverseEngineeredStateRepresentation(state).accept(env);
		return env;
	}

	private AssessmentReport report(List<RuntimeEnvironment> successes, List<AssessmentFailure> failures) {
		AssessmentReport report = UsersFactory.eINSTANCE.createAssessmentReport();
		report.setCreated(new Date());
		report.setIdentifier(UUID.randomUUID().toString());
		report.getEnvironments().addAll(successes);
		report.getFailures().addAll(failures);
		return report;
	}

	private AssessmentFailure failure(LicensingException e, String environment) {
		AssessmentFailure failure = UsersFactory.eINSTANCE.createAssessmentFailure();
		failure.setEnvironment(environment);
		failure.setMessage(e.getMessage());
		failure.setTrace(new StackTraceDescribed(e).get());
		return failure;
	}

	/**
	 * id() must not throw, since a failure entry still needs the id after state() has thrown.
	 */
	public static interface WithState {

		String id();

		String state() throws LicensingException;

		public final class EnvironmentState implements WithState {

			private final org.eclipse.passage.lic.api.inspection.RuntimeEnvironment source;

			public EnvironmentState(org.eclipse.passage.lic.api.inspection.RuntimeEnvironment source) {
				this.source = source;
			}

			@Override
			public String id() {
				return source.id().identifier();
			}

			@Override
			public String state() throws LicensingException {
				return source.state();
			}

		}

		public final class Dto implements WithState {

			private final String id;
			private final String state;

			public Dto(String id, String state) {
				this.id = id;
				this.state = state;
			}

			@Override
			public String id() {
				return id;
			}

			@Override
			public String state() throws LicensingException {
				return state;
			}

		}
	}

}
