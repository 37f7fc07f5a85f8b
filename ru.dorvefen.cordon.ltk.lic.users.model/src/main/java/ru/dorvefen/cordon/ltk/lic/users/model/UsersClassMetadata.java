/*
 * Gives the identifier and name features of each entity type so that generic code can read them.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.passage.lic.emf.meta.ClassMetadata;
import org.eclipse.passage.lic.emf.meta.EntityMetadata;
import org.eclipse.passage.lic.emf.meta.PlainEntityMetadata;

import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class UsersClassMetadata implements ClassMetadata {

	private final UsersPackage meta;
	private final Map<Class<?>, EntityMetadata> map;

	public UsersClassMetadata() {
		meta = UsersPackage.eINSTANCE;
		map = new HashMap<>();
		map.put(UserOrigin.class, new PlainEntityMetadata(meta.getUserOrigin(), meta.getUserOrigin_Identifier(), meta.getUserOrigin_Name()));
		// User entries use the license-owner identifier and name features.
		map.put(User.class, new PlainEntityMetadata(meta.getUser(), meta.getLicenseOwner_Identifier(), meta.getLicenseOwner_Name()));
	}

	@Override
	public final Optional<EntityMetadata> find(Class<?> type) {
		// Lookup is by exact class, so any type other than the two registered ones gives empty.
		return Optional.ofNullable(map.get(type));
	}

}
