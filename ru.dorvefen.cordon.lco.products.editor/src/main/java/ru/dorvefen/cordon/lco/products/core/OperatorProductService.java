package ru.dorvefen.cordon.lco.products.core;

import org.eclipse.core.runtime.IStatus;

import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * The operator's work on products, offered as an OSGi service.
 */
public interface OperatorProductService {

	/**
	 * Creates the key pair of the product version in the workspace; an OK status carries the text
	 * to show the user, any other status tells why no keys were made.
	 */
	IStatus createProductKeys(ProductVersion version);

}
