/*
 * Yields the contact of a license owner, or a new empty contact from the factory when the owner is
 * null or has no contact. The owner is never changed, so a created contact is not attached to it.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.migration;

import java.util.Optional;
import java.util.function.Function;

import ru.dorvefen.cordon.ltk.lic.users.model.api.Contact;
import ru.dorvefen.cordon.ltk.lic.users.model.api.LicenseOwner;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

public final class EnsureLicenseOwnerContact implements Function<LicenseOwner, Contact> {

	@Override
	public Contact apply(LicenseOwner owner) {
		return Optional.ofNullable(owner).map(LicenseOwner::getContact).orElseGet(UsersFactory.eINSTANCE::createContact);
	}
}
