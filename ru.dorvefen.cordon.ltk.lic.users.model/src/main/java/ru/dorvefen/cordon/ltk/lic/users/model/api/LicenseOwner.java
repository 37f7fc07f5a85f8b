/*
 * EMF model base interface with settable identifier, name and description strings and one Contact;
 * User and UserGroup extend it.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.ecore.EObject;

public interface LicenseOwner extends EObject {

	String getIdentifier();

	void setIdentifier(String value);

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	Contact getContact();

	void setContact(Contact value);
}
