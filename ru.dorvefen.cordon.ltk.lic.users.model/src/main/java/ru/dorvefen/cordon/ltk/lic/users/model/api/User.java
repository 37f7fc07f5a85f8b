package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.common.util.EList;

/**
 * User that adds its origin, environments and hosts to the owner fields.
 */
public interface User extends LicenseOwner {

	/**
	 * Origin of the user data
	 */
	UserOrigin getOrigin();

	void setOrigin(UserOrigin value);
	
	/**
	 * Any of the runtime environments
	 */
	EList<RuntimeEnvironment> getEnvironments();
	
	/**
	 * Any of the environment hosts
	 */
	EList<RuntimeEnvironmentHost> getHosts();
}
