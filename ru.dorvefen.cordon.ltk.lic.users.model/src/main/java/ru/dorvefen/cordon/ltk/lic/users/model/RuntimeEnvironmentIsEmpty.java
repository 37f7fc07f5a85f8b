/*
 * Treats an environment as empty when it defines no characteristics or when none of its
 * assessments holds a token.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.function.Predicate;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;

public final class RuntimeEnvironmentIsEmpty implements Predicate<RuntimeEnvironment> {

	@Override
	public final boolean test(RuntimeEnvironment env) {
		// Either condition alone is enough. An environment with properties whose hosts have no
		// assessments, or only token-less ones, still counts as empty.
		if (!noMeta(env) && !noData(env)) {
			return false;
		}
		return true;
	}

	private boolean noMeta(RuntimeEnvironment env) {
		return env.getCharacteristics().isEmpty();
	}

	private boolean noData(RuntimeEnvironment env) {
		// An environment with no hosts passes this check, as allMatch is true on an empty stream.
		return env.getHosts().stream().allMatch(this::hostNotAssessed);
	}

	private boolean hostNotAssessed(RuntimeEnvironmentHost host) {
		return host.getAssessments().stream().allMatch(assessment -> assessment.getTokens().isEmpty());
	}

}
