/*
 * Keeps a product line's identifier, name and contained products in the reflective dynamic store
 * rather than in fields. Writes go through eSet with the package's features, since the interface
 * has no setters.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductLine;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class ProductLineImpl extends MinimalEObjectImpl.Container implements ProductLine {

	protected ProductLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProductsPackage.eINSTANCE.getProductLine();
	}

	@Override
	protected int eStaticFeatureCount() {
		// With no static features, reflective calls by feature id and the getters below reach the
		// same dynamic slot; for example PRODUCT_LINE__PRODUCTS 2 is slot 2.
		return 0;
	}

	@Override
	public String getIdentifier() {
		return (String) eDynamicGet(ProductsPackage.PRODUCT_LINE__IDENTIFIER, ProductsPackage.eINSTANCE.getProductLine_Identifier(), true, true);
	}

	@Override
	public String getName() {
		return (String) eDynamicGet(ProductsPackage.PRODUCT_LINE__NAME, ProductsPackage.eINSTANCE.getProductLine_Name(), true, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Product> getProducts() {
		return (EList<Product>) eDynamicGet(ProductsPackage.PRODUCT_LINE__PRODUCTS, ProductsPackage.eINSTANCE.getProductLine_Products(), true, true);
	}

}
