/*
 * EMF model interface holding five settable strings (name, title, position, email and address),
 * with no behaviour beyond get and set.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.ecore.EObject;

public interface Contact extends EObject {

	String getName();

	void setName(String value);

	String getTitle();

	void setTitle(String value);

	String getPosition();

	void setPosition(String value);

	String getEmail();

	void setEmail(String value);

	String getAddress();

	void setAddress(String value);
}
