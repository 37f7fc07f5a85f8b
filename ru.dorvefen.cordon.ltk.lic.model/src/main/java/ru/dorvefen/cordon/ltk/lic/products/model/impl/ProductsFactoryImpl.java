/*
 * Creates empty products model objects, either from a metaclass or through the typed methods. The
 * package passes an instance to its superclass constructor, so this is the factory that
 * ProductsFactory.eINSTANCE returns.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductLine;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsFactory;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

/**
 * Creates instances of the products model classes, by classifier id or through one typed method per
 * class.
 */
public final class ProductsFactoryImpl extends EFactoryImpl implements ProductsFactory {

	@Override
	public EObject create(EClass eClass) {
		// Classifier ids follow the order in which the package creates its classes: 0 is the
		// product line, 1 the product and 2 the product version.
		switch (eClass.getClassifierID()) {
		case ProductsPackage.PRODUCT_LINE:
			return createProductLine();
		case ProductsPackage.PRODUCT:
			return createProduct();
		case ProductsPackage.PRODUCT_VERSION:
			return createProductVersion();
		// Any other id, such as 3, throws instead of returning null.
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public ProductLine createProductLine() {
		return new ProductLineImpl();
	}

	@Override
	public Product createProduct() {
		return new ProductImpl();
	}

	@Override
	public ProductVersion createProductVersion() {
		return new ProductVersionImpl();
	}

}
