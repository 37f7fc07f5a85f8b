/*
 * Stores a version string and the back link to its product in the reflective dynamic store. The
 * product link is the opposite of the product's version list, so adding a version to that list
 * fills it.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class ProductVersionImpl extends MinimalEObjectImpl.Container implements ProductVersion {

	protected ProductVersionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProductsPackage.eINSTANCE.getProductVersion();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public Product getProduct() {
		// Reads the container side of the product's version list, so the result is null while no
		// product holds this version.
		return (Product) eDynamicGet(ProductsPackage.PRODUCT_VERSION__PRODUCT, ProductsPackage.eINSTANCE.getProductVersion_Product(), true, true);
	}

	@Override
	public String getVersion() {
		return (String) eDynamicGet(ProductsPackage.PRODUCT_VERSION__VERSION, ProductsPackage.eINSTANCE.getProductVersion_Version(), true, true);
	}

}
