/*
 * Backs the product interface with values read through the reflective dynamic store, keyed by the
 * ids in ProductsPackage. The interface offers only getters, so values are written through eSet
 * with the package's feature objects, as the test does.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class ProductImpl extends MinimalEObjectImpl.Container implements Product {

	protected ProductImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProductsPackage.eINSTANCE.getProduct();
	}

	@Override
	protected int eStaticFeatureCount() {
		// With zero static features, each package feature id is also the slot in the dynamic
		// store, so PRODUCT__NAME 1 reads slot 1 both here and through reflective eGet.
		return 0;
	}

	@Override
	public String getIdentifier() {
		return (String) eDynamicGet(ProductsPackage.PRODUCT__IDENTIFIER, ProductsPackage.eINSTANCE.getProduct_Identifier(), true, true);
	}

	@Override
	public String getName() {
		return (String) eDynamicGet(ProductsPackage.PRODUCT__NAME, ProductsPackage.eINSTANCE.getProduct_Name(), true, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<ProductVersion> getProductVersions() {
		return (EList<ProductVersion>) eDynamicGet(ProductsPackage.PRODUCT__PRODUCT_VERSIONS, ProductsPackage.eINSTANCE.getProduct_ProductVersions(), true, true);
	}

}
