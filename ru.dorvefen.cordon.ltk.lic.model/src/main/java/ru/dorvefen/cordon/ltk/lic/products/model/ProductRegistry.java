package ru.dorvefen.cordon.ltk.lic.products.model;

import java.util.Collection;

import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * Lookup point for the versions of all products of all product lines.
 */
public interface ProductRegistry {

	/**
	 * The result spans all lines and products, and each version reaches its product through
	 * getProduct.
	 */
	Collection<ProductVersion> productVersions();

}
