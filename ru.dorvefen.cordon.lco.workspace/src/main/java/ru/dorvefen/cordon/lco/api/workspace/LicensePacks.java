/*
 * Locates the folder for a pack path, product, version and object.
 */
package ru.dorvefen.cordon.lco.api.workspace;

import org.eclipse.emf.ecore.EObject;

public interface LicensePacks {

	FolderHandle packResidence(String packPath, String product, String version, EObject object);

}
