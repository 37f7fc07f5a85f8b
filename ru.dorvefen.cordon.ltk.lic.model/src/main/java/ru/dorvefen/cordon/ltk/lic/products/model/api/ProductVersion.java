/*
 * A version string plus a link back to the product that owns it.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.api;

import org.eclipse.emf.ecore.EObject;

public interface ProductVersion extends EObject {

	Product getProduct();

	String getVersion();

}
