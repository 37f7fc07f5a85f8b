/*
 * EMF model interface for a source of user data, with identifier, name and description strings and
 * lists of users and groups.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface UserOrigin extends EObject {

	String getIdentifier();

	void setIdentifier(String value);

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	EList<User> getUsers();
	
	EList<UserGroup> getGroups();
}
