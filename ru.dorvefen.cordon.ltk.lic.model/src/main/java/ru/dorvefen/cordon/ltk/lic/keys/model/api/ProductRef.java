/*
 * A settable identifier and version string pair that a key pair can contain.
 */
package ru.dorvefen.cordon.ltk.lic.keys.model.api;

import org.eclipse.emf.ecore.EObject;

public interface ProductRef extends EObject {

	String getIdentifier();

	void setIdentifier(String value);

	String getVersion();

	void setVersion(String value);

}
