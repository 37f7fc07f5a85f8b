package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.common.util.EList;

/**
 * Group that adds its member users and an origin to the owner fields.
 */
public interface UserGroup extends LicenseOwner {

	EList<User> getUsers();
	
	/**
	 * Origin of the user data
	 */
	UserOrigin getOrigin();

	void setOrigin(UserOrigin value);
}
