/*
 * Lookup interface returning every user origin or user, or a single one by identifier as an
 * Optional.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import java.util.Collection;
import java.util.Optional;

public interface UserRegistry {

	Collection<UserOrigin> userOrigins();
	
	Optional<UserOrigin> userOrigin(String identifier);
	
	Collection<User> users();
	
	Optional<User> user(String identifier);
}
