/*
 * Builds the products metamodel at runtime: three classes with attributes and references whose ids
 * match the constants in ProductsPackage. init builds the package once and registers it under its
 * namespace URI, which lets a loader find the classes named in a file; later calls return the
 * registered instance. Building runs in two passes, first creating the bare classes and features,
 * then naming and typing them, because the references between product and product version name
 * each other and need both ends to exist.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductLine;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

public final class ProductsPackageImpl extends EPackageImpl implements ProductsPackage {

	/**
	 * Null until createPackageContents runs, which init does before it hands the package out.
	 */
	private EClass productLineClass = null;
	private EClass productClass = null;
	private EClass productVersionClass = null;

	/**
	 * Private, so instances come only from init; the factory created here is tied to this package.
	 */
	private ProductsPackageImpl() {
		super(eNS_URI, new ProductsFactoryImpl());
	}

	/**
	 * Returns the registered package, building, freezing and registering it under its namespace URI
	 * on first use.
	 */
	public static ProductsPackage init() {
		// A package already in the global registry under the same URI wins, so repeated calls
		// share one instance.
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof ProductsPackage) {
			return (ProductsPackage) registered;
		}
		ProductsPackageImpl thePackage = new ProductsPackageImpl();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	@Override
	public EClass getProductLine() {
		return productLineClass;
	}

	@Override
	public EAttribute getProductLine_Identifier() {
		// Features are looked up by position, so each constant must match the order in which
		// createPackageContents adds that feature.
		return (EAttribute) productLineClass.getEStructuralFeatures().get(PRODUCT_LINE__IDENTIFIER);
	}

	@Override
	public EAttribute getProductLine_Name() {
		return (EAttribute) productLineClass.getEStructuralFeatures().get(PRODUCT_LINE__NAME);
	}

	@Override
	public EReference getProductLine_Products() {
		return (EReference) productLineClass.getEStructuralFeatures().get(PRODUCT_LINE__PRODUCTS);
	}

	@Override
	public EClass getProduct() {
		return productClass;
	}

	@Override
	public EAttribute getProduct_Identifier() {
		return (EAttribute) productClass.getEStructuralFeatures().get(PRODUCT__IDENTIFIER);
	}

	@Override
	public EAttribute getProduct_Name() {
		return (EAttribute) productClass.getEStructuralFeatures().get(PRODUCT__NAME);
	}

	@Override
	public EReference getProduct_ProductVersions() {
		return (EReference) productClass.getEStructuralFeatures().get(PRODUCT__PRODUCT_VERSIONS);
	}

	@Override
	public EClass getProductVersion() {
		return productVersionClass;
	}

	@Override
	public EReference getProductVersion_Product() {
		return (EReference) productVersionClass.getEStructuralFeatures().get(PRODUCT_VERSION__PRODUCT);
	}

	@Override
	public EAttribute getProductVersion_Version() {
		return (EAttribute) productVersionClass.getEStructuralFeatures().get(PRODUCT_VERSION__VERSION);
	}

	private void createPackageContents() {
		// Each create call takes the next position; for product version the product reference
		// comes before the version attribute, giving ids 0 and 1.
		productLineClass = createEClass(PRODUCT_LINE);
		createEAttribute(productLineClass, PRODUCT_LINE__IDENTIFIER);
		createEAttribute(productLineClass, PRODUCT_LINE__NAME);
		createEReference(productLineClass, PRODUCT_LINE__PRODUCTS);
		productClass = createEClass(PRODUCT);
		createEAttribute(productClass, PRODUCT__IDENTIFIER);
		createEAttribute(productClass, PRODUCT__NAME);
		createEReference(productClass, PRODUCT__PRODUCT_VERSIONS);
		productVersionClass = createEClass(PRODUCT_VERSION);
		createEReference(productVersionClass, PRODUCT_VERSION__PRODUCT);
		createEAttribute(productVersionClass, PRODUCT_VERSION__VERSION);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Names, types and bounds are set here, and the literal names become the element and
		// attribute names in saved XMI.
		initEClass(productLineClass, ProductLine.class, "ProductLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getProductLine_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, ProductLine.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProductLine_Name(), ecorePackage.getEString(), "name", null, 0, 1, ProductLine.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded, and composite makes the line own its products, so they
		// are saved inside it.
		initEReference(getProductLine_Products(), getProduct(), null, "products", null, 0, -1, ProductLine.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(productClass, Product.class, "Product", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getProduct_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, Product.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProduct_Name(), ecorePackage.getEString(), "name", null, 0, 1, Product.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// productVersions and product name each other as opposites, which is why both references
		// had to exist before this pass.
		initEReference(getProduct_ProductVersions(), getProductVersion(), getProductVersion_Product(), "productVersions", null, 0, -1, Product.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(productVersionClass, ProductVersion.class, "ProductVersion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Transient, so the product link is not written to files; on load it is rebuilt from the
		// containing list, which the test checks with assertSame.
		initEReference(getProductVersion_Product(), getProduct(), getProduct_ProductVersions(), "product", null, 0, 1, ProductVersion.class, IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProductVersion_Version(), ecorePackage.getEString(), "version", null, 0, 1, ProductVersion.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Gives the package a resource under its namespace URI, so references to its classes can
		// be written as URIs.
		createResource(eNS_URI);
	}

}
