/*
 * Returns the user's environment whose name marks it as the default hardware one.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.Optional;
import java.util.function.Supplier;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

public final class UserDefaultEnvironment implements Supplier<Optional<RuntimeEnvironment>> {

	private final User user;

	public UserDefaultEnvironment(User user) {
		this.user = user;
	}

	@Override
	public final Optional<RuntimeEnvironment> get() {
		// If several environments carry that name, findAny may return any one of them.
		return user.getEnvironments().stream().filter(new DefaultEnvironment()).findAny();
	}

}
