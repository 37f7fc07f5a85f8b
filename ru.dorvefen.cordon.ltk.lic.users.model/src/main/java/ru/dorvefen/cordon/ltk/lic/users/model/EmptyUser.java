/*
 * Builds a new user that already holds an empty contact, so callers can fill contact fields
 * without creating one.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.function.Supplier;

import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

public final class EmptyUser implements Supplier<User> {

	@Override
	public final User get() {
		User user = UsersFactory.eINSTANCE.createUser();
		user.setContact(UsersFactory.eINSTANCE.createContact());
		return user;
	}

}
