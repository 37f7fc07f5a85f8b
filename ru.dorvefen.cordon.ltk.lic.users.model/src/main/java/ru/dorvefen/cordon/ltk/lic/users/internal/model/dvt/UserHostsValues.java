/*
 * Derives a user's hosts by collecting the hosts of every runtime environment the user has into
 * one flat list, keeping environment order and then each environment's own host order.
 */
package ru.dorvefen.cordon.ltk.lic.users.internal.model.dvt;

import java.util.Collection;
import java.util.List;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.etc.emf.ecore.dvt.MultipleValues;

final class UserHostsValues extends MultipleValues<User, RuntimeEnvironmentHost> {

	UserHostsValues() {
		super(User.class);
	}

	@Override
	protected List<RuntimeEnvironmentHost> values(User user) {
		return user.getEnvironments().stream() //
				.map(RuntimeEnvironment::getHosts) //
				.flatMap(Collection::stream) //
				.toList();
	}

	private static List<RuntimeEnvironmentHost> environmentHosts(User user) {
		return user.getEnvironments().stream() //
				.map(RuntimeEnvironment::getHosts) //
				.flatMap(Collection::stream) //
				.toList();
	}

}
