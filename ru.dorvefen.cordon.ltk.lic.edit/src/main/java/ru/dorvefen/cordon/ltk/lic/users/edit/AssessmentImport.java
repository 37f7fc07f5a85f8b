/*
 * Merges an assessment report into a user's model, and runs every edit as one command. The
 * constructors choose that command: a recording command over the user's resource set, or a
 * ChangeCommand pushed on an editing domain's stack that also sends all imports to one given host.
 * For each allowed environment in the report, the user's environment of that name is found or
 * created and given the report's missing characteristics. Then a host is found or created. The
 * assessment either adds a reported date to a matching assessment or is appended as a new copy.
 * Token copies look up their property in the host's environment with get(), so that property must
 * already be there when append runs.
 */
package ru.dorvefen.cordon.ltk.lic.users.edit;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

import ru.dorvefen.cordon.ltk.lic.users.model.AssessmentReportIsEmpty;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.util.ExpressionProtocolForEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.util.RuntimeEnvironmentHostCommon;
import ru.dorvefen.cordon.ltk.lic.users.model.util.SameAssessment;
import ru.dorvefen.etc.emf.edit.command.RecordingCommand;

public final class AssessmentImport implements Consumer<AssessmentReport> {

	/**
	 * Owns the environments and hosts that receive the import; a new environment is added to its
	 * list.
	 */
	private final User user;
	/**
	 * Names of the report environments that may be imported; all other environments are skipped.
	 */
	private final Set<String> allowed;
	/**
	 * When present, every imported assessment goes to this host and host lookup is skipped.
	 */
	private final Optional<RuntimeEnvironmentHost> target;
	/**
	 * Runs the whole import as one change.
	 */
	private final Consumer<Runnable> command;

	public AssessmentImport(User user, Set<String> allowed) {
		// The user's resource set is read only when a report is imported, so the user must then
		// belong to a resource.
		this(user, allowed, Optional.empty(), change -> new RecordingCommand(
				"Import runtime environment assessments", user.eResource().getResourceSet(), change).execute()); //$NON-NLS-1$
	}

	/**
	 * Imports the assessment reported for the environment of the given host into that very host.
	 */
	public AssessmentImport(RuntimeEnvironmentHost host, EditingDomain edit) {
		// The user is the container of the host's environment, and only that environment's name is
		// allowed.
		this((User) host.getEnvironment().eContainer(), Set.of(host.getEnvironment().getName()), Optional.of(host),
				change -> edit.getCommandStack().execute(new ChangeCommand(edit.getResourceSet()) {
					@Override
					protected void doExecute() {
						change.run();
					}
				}));
	}

	private AssessmentImport(User user, Set<String> allowed, Optional<RuntimeEnvironmentHost> target,
			Consumer<Runnable> command) {
		this.user = user;
		this.allowed = allowed;
		this.target = target;
		this.command = command;
	}

	@Override
	public final void accept(AssessmentReport report) {
		// An empty report returns before any command is built, so nothing is executed.
		if (new AssessmentReportIsEmpty().test(report)) {
			return;
		}
		// Every edit made by importAssessments runs inside this one command.
		command.accept(() -> importAssessments(report));
	}

	private void importAssessments(AssessmentReport report) {
		for (RuntimeEnvironment environment : report.getEnvironments()) {
			Optional<RuntimeEnvironmentAssessment> optional;
			// Skips environments that are not allowed or have no first host with an assessment.
			if (!allowed.contains(environment.getName())
					|| (optional = reportedAssessments(environment)).isEmpty()) {
				continue;
			}
			RuntimeEnvironmentAssessment assessment = optional.get();
			// An assessment with no tokens is skipped before any environment or host is created or
			// changed.
			if (empty(assessment)) {
				continue;
			}
			// userEnvironment runs even when a host already exists, so characteristics are merged
			// for every imported assessment.
			RuntimeEnvironmentHost host = newOrExistingHost(assessment, userEnvironment(environment));
			existing(assessment, host)
					.ifPresentOrElse(existingAssessment -> update(existingAssessment, assessment),
							() -> append(assessment, host));
		}
	}

	/**
	 * Returns the user's environment of the same name, creating and adding one if none exists, and
	 * merges the report's characteristics into it either way.
	 */
	private RuntimeEnvironment userEnvironment(RuntimeEnvironment environment) {
		Optional<RuntimeEnvironment> optional;
		RuntimeEnvironment userEnv;
		if ((optional = existingEnvironment(environment)).isPresent()) {
			userEnv = optional.get();
		} else {
			userEnv = UsersFactory.eINSTANCE.createRuntimeEnvironment();
			userEnv.setName(environment.getName());
			user.getEnvironments().add(userEnv);
		}
		mergeCharacteristics(userEnv, environment);
		return userEnv;
	}

	private Optional<RuntimeEnvironment> existingEnvironment(RuntimeEnvironment environment) {
		// Matches by name only; if several share a name, findAny may return any of them.
		return user.getEnvironments().stream()
				.filter(environment2 -> environment2.getName().equals(environment.getName())).findAny();
	}

	private boolean empty(RuntimeEnvironmentAssessment assessment) {
		return assessment.getTokens().isEmpty();
	}

	private RuntimeEnvironmentHost newOrExistingHost(RuntimeEnvironmentAssessment assessment,
			RuntimeEnvironment environment) {
		// orElseGet means a new host is built and added only when no existing one is found.
		return existingHost(assessment).orElseGet(() -> newHost(assessment, environment));
	}

	private RuntimeEnvironmentHost newHost(RuntimeEnvironmentAssessment assessment, RuntimeEnvironment environment) {
		RuntimeEnvironmentHost host = UsersFactory.eINSTANCE.createRuntimeEnvironmentHost();
		host.setName(new RuntimeEnvironmentHostCommon.Name(assessment).safeGetOrDefault());
		host.setEnvironment(environment);
		// The host opens at the assessment's first reported date, or at the current time when
		// there is none.
		host.setOpened(assessment.getReported().isEmpty() ? new Date() : assessment.getReported().get(0));
		environment.getHosts().add(host);
		return host;
	}

	/**
	 * With a target, returns it regardless of the assessment; otherwise picks a user host whose
	 * environment name matches the assessment host's and that Fits the assessment.
	 */
	private Optional<RuntimeEnvironmentHost> existingHost(RuntimeEnvironmentAssessment assessment) {
		if (target.isPresent()) {
			return target;
		}
		return user.getHosts().stream()
				.filter(host -> host.getEnvironment().getName()
						.equals(assessment.getHost().getEnvironment().getName()))
				.filter(host -> new RuntimeEnvironmentHostCommon.Fits(assessment, host).safeGet()).findAny();
	}

	/**
	 * Looks only at the first host's first assessment. For example, an environment with two hosts
	 * that each hold one assessment yields only the assessment of host 0.
	 */
	private Optional<RuntimeEnvironmentAssessment> reportedAssessments(RuntimeEnvironment environment) {
		if (environment.getHosts().isEmpty()) {
			return Optional.empty();
		}
		List<RuntimeEnvironmentAssessment> assessments;
		if ((assessments = environment.getHosts().get(0).getAssessments()).isEmpty()) {
			return Optional.empty();
		}
		return Optional.of(assessments.get(0));
	}

	private Optional<RuntimeEnvironmentAssessment> existing(RuntimeEnvironmentAssessment assessment,
			RuntimeEnvironmentHost host) {
		return host.getAssessments().stream().filter(new SameAssessment(assessment)).findAny();
	}

	/**
	 * Adds just one date: if the source was reported at d1 and d2, only d1 is added; an empty list
	 * adds the current time.
	 */
	private void update(RuntimeEnvironmentAssessment target, RuntimeEnvironmentAssessment source) {
		Date date = source.getReported().isEmpty() ? new Date() : source.getReported().get(0);
		target.getReported().add(date);
	}

	/**
	 * Copies the reported dates and rebuilt tokens, gives the copy a fresh authentication
	 * expression whose protocol comes from the host, then attaches it to the host in both
	 * directions.
	 */
	private void append(RuntimeEnvironmentAssessment assessment, RuntimeEnvironmentHost host) {
		RuntimeEnvironmentAssessment appended = UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessment();
		appended.getTokens().addAll(tokensToAppend(assessment, host));
		appended.getReported().addAll(assessment.getReported());
		appended.setExpression(UsersFactory.eINSTANCE.createAuthenticationExpression());
		appended.getExpression().setProtocol(new ExpressionProtocolForEnvironment().id(host));
		host.getAssessments().add(appended);
		appended.setHost(host);
	}

	private List<RuntimeEnvironmentAssessmentToken> tokensToAppend(RuntimeEnvironmentAssessment assessment,
			RuntimeEnvironmentHost host) {
		return assessment.getTokens().stream().map(token -> tokenToAppend(token, host)).toList();
	}

	/**
	 * Builds a new token, not a moved one, so its property refers to the host environment's own
	 * characteristic and not to the report's.
	 */
	private RuntimeEnvironmentAssessmentToken tokenToAppend(RuntimeEnvironmentAssessmentToken token,
			RuntimeEnvironmentHost host) {
		RuntimeEnvironmentAssessmentToken newToken = UsersFactory.eINSTANCE
				.createRuntimeEnvironmentAssessmentToken();
		newToken.setProperty(existing(host.getEnvironment(), token.getProperty()));
		newToken.setValue(token.getValue());
		newToken.setPack(token.getPack());
		return newToken;
	}

	private RuntimeEnvironmentProperty existing(RuntimeEnvironment environment, RuntimeEnvironmentProperty property) {
		// get() throws NoSuchElementException when no characteristic has the same family and name.
		return environment.getCharacteristics().stream().filter(property2 -> same(property2, property)).findAny().get();
	}

	/**
	 * Adds copies of only those source characteristics whose family and name are not yet in the
	 * target, so the report's own objects are never added.
	 */
	private void mergeCharacteristics(RuntimeEnvironment target, RuntimeEnvironment source) {
		source.getCharacteristics().stream()
				.filter(property -> yetUnbeknownst(property, target.getCharacteristics())).map(EcoreUtil::copy)
				.forEach(target.getCharacteristics()::add);
	}

	private boolean yetUnbeknownst(RuntimeEnvironmentProperty property, List<RuntimeEnvironmentProperty> list) {
		return list.stream().noneMatch(property2 -> same(property2, property));
	}

	/**
	 * Family and name are compared with Objects.equals, so two null families or names count as
	 * equal.
	 */
	private boolean same(RuntimeEnvironmentProperty property, RuntimeEnvironmentProperty property2) {
		if (Objects.equals(property.getFamily(), property2.getFamily())
				&& Objects.equals(property.getName(), property2.getName())) {
			return true;
		}
		return false;
	}

}
