/*
 * Supplies the user's default runtime environment. If UserDefaultEnvironment finds none, it
 * creates an environment named by DefaultEnvironment's identifier and adds it to the user through
 * an AddCommand on the editing domain's command stack, so the addition can be undone.
 */
package ru.dorvefen.cordon.ltk.lic.users.edit;

import java.util.Objects;
import java.util.function.Supplier;

import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

import ru.dorvefen.cordon.ltk.lic.users.model.DefaultEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.UserDefaultEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class DefaultEnvironmentForUser implements Supplier<RuntimeEnvironment> {

	private final User user;
	private final EditingDomain edit;

	public DefaultEnvironmentForUser(User user, EditingDomain domain) {
		// A null user or domain fails here with NullPointerException, not later in get.
		this.user = Objects.requireNonNull(user);
		this.edit = Objects.requireNonNull(domain);
	}

	@Override
	public final RuntimeEnvironment get() {
		// orElseGet means an environment is created and added only when the user has no default
		// yet.
		return new UserDefaultEnvironment(user).get().orElseGet(this::create);
	}

	private RuntimeEnvironment create() {
		RuntimeEnvironment environment = UsersFactory.eINSTANCE.createRuntimeEnvironment();
		environment.setName(new DefaultEnvironment().get().identifier());
		// Goes through the command stack instead of changing the list directly, so the add is
		// recorded with the domain's other commands.
		edit.getCommandStack().execute(AddCommand.create(edit, user, UsersPackage.eINSTANCE.getUser_Environments(), environment));
		return environment;
	}

}
