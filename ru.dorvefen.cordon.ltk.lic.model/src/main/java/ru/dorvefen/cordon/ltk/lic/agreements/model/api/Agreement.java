/*
 * A license agreement as a read-only identifier, name and file.
 */
package ru.dorvefen.cordon.ltk.lic.agreements.model.api;

import org.eclipse.emf.ecore.EObject;

public interface Agreement extends EObject {

	String getIdentifier();

	String getName();

	String getFile();

}
