/*
 * Lists the hosts that HostIsActive accepts across all environments of a user, or of one given
 * environment.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

public final class ActiveUserHosts implements Supplier<List<RuntimeEnvironmentHost>> {

	private final List<RuntimeEnvironment> envs;

	public ActiveUserHosts(User user) {
		// Only the list reference is kept, and get streams it on every call, so each result
		// reflects the environments present at that moment.
		this.envs = Objects.requireNonNull(user).getEnvironments();
	}

	public ActiveUserHosts(RuntimeEnvironment env) {
		this.envs = List.of(Objects.requireNonNull(env));
	}

	@Override
	public final List<RuntimeEnvironmentHost> get() {
		return envs.stream().flatMap(env -> env.getHosts().stream()).filter(new HostIsActive()).toList();
	}

}
