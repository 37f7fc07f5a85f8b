/*
 * Builds the derived hosts list of a user for a query delegate. It takes each of the user's
 * runtime environments in order and flattens their host lists into one list.
 */
package ru.dorvefen.cordon.ltk.lic.internal.users.model.query;

import java.util.Collection;
import java.util.List;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.etc.emf.ecore.dvt.MultipleValues;

final class UserHosts extends MultipleValues<User, RuntimeEnvironmentHost> {

	UserHosts() {
		super(User.class);
	}

	@Override
	protected List<RuntimeEnvironmentHost> values(User input) {
		// Stream.toList gives an unmodifiable list. An environment with no hosts adds nothing, and
		// a user with no environments gets an empty list.
		return input.getEnvironments().stream().map(RuntimeEnvironment::getHosts).flatMap(Collection::stream).toList();
	}

}
