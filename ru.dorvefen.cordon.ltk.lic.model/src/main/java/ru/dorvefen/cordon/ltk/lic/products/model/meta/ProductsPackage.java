/*
 * Ties the products metaclasses to their implementations. Reading eINSTANCE runs
 * ProductsPackageImpl.init, so the first use of this interface builds and registers the package.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.meta;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import ru.dorvefen.cordon.ltk.lic.products.model.impl.ProductsPackageImpl;

/**
 * EMF package interface of the products model: classifier ids, per-class feature ids and metadata
 * accessors.
 */
public interface ProductsPackage extends EPackage {

	String eNAME = "products"; //$NON-NLS-1$

	String eNS_URI = "http://www.dorvefen.ru/cordon/lic/products/4.7.0"; //$NON-NLS-1$

	String eNS_PREFIX = "products"; //$NON-NLS-1$

	ProductsPackage eINSTANCE = ProductsPackageImpl.init();

	/**
	 * Each class numbers its own features from 0, because no class is given a supertype.
	 */
	int PRODUCT_LINE = 0;

	int PRODUCT_LINE__IDENTIFIER = 0;

	int PRODUCT_LINE__NAME = 1;

	int PRODUCT_LINE__PRODUCTS = 2;

	int PRODUCT = 1;

	int PRODUCT__IDENTIFIER = 0;

	int PRODUCT__NAME = 1;

	int PRODUCT__PRODUCT_VERSIONS = 2;

	int PRODUCT_VERSION = 2;

	/**
	 * Product version lists its product reference before its version attribute, the reverse of the
	 * order in the other two classes.
	 */
	int PRODUCT_VERSION__PRODUCT = 0;

	int PRODUCT_VERSION__VERSION = 1;

	EClass getProductLine();

	EAttribute getProductLine_Identifier();

	EAttribute getProductLine_Name();

	EReference getProductLine_Products();

	EClass getProduct();

	EAttribute getProduct_Identifier();

	EAttribute getProduct_Name();

	EReference getProduct_ProductVersions();

	EClass getProductVersion();

	EReference getProductVersion_Product();

	EAttribute getProductVersion_Version();

}
