/*
 * Supplies a User made by the users model factory each time get is called; only this package can
 * construct the supplier.
 */
package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import java.util.function.Supplier;

import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

final class FreshUser implements Supplier<User> {
	
	// package access
	FreshUser() {
	}
	
	@Override
	public User get() {
		// Each call asks the factory again, so separate callers receive separate User objects.
		return UsersFactory.eINSTANCE.createUser();
	}

}
