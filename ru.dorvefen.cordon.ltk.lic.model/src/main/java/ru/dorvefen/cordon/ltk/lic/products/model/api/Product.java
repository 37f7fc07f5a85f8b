/*
 * Read-only view of a product: its identifier, its name and the versions it contains.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Product extends EObject {

	String getIdentifier();

	String getName();

	EList<ProductVersion> getProductVersions();

}
