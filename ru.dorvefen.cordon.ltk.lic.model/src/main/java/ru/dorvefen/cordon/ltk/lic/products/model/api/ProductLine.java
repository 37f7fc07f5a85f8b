/*
 * Read-only view of a product line: its identifier, its name and the products it contains.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ProductLine extends EObject {

	String getIdentifier();

	String getName();

	EList<Product> getProducts();

}
