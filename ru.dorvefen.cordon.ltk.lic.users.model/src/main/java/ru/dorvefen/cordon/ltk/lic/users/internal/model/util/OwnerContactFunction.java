/*
 * Returns a license owner's contact. When the owner is null or has no contact, it returns a newly
 * created Contact, which is not attached to the owner, so the result is never null.
 */
package ru.dorvefen.cordon.ltk.lic.users.internal.model.util;

import java.util.Optional;
import java.util.function.Function;

import ru.dorvefen.cordon.ltk.lic.users.model.api.Contact;
import ru.dorvefen.cordon.ltk.lic.users.model.api.LicenseOwner;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

public final class OwnerContactFunction implements Function<LicenseOwner, Contact> {

	@Override
	public Contact apply(LicenseOwner owner) {
		return contactOf(owner);
	}

	public static Contact contactOf(LicenseOwner owner) {
		return Optional.ofNullable(owner) //
				.map(LicenseOwner::getContact) //
				.orElseGet(UsersFactory.eINSTANCE::createContact);
	}

}
