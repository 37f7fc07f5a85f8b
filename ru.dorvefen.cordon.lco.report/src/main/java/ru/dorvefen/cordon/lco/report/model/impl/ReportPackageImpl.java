/*
 * Builds the report metamodel at run time: six EClasses with their attributes and references,
 * registered once in the global EMF package registry under the namespace URI. init first creates
 * the classes and features in feature-id order, then names and types them with bounds and
 * containment flags, and finally freezes and registers the package. The typed getters read
 * features back by index from each class's feature list, so those indexes must stay equal to the
 * ReportPackage constants. ReportFactoryImpl is bound to the package in the constructor and is
 * what ReportFactory.eINSTANCE returns.
 */
package ru.dorvefen.cordon.lco.report.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import ru.dorvefen.cordon.lco.report.model.api.FeatureVersion;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;
import ru.dorvefen.cordon.lco.report.model.meta.ReportPackage;

public final class ReportPackageImpl extends EPackageImpl implements ReportPackage {

	/**
	 * These stay null until createPackageContents runs, so every getter below depends on init
	 * having run first.
	 */
	private EClass issuedLicensesReportClass = null;
	private EClass periodClass = null;
	private EClass productClass = null;
	private EClass planClass = null;
	private EClass featureVersionClass = null;
	private EClass issuedLicensesClass = null;

	/**
	 * Private, so instances come only from init; passing the factory here makes it this package's
	 * factory instance, which ReportFactory.eINSTANCE reads back.
	 */
	private ReportPackageImpl() {
		super(eNS_URI, new ReportFactoryImpl());
	}

	/**
	 * Returns the registered package, building, freezing and registering it under its namespace URI
	 * on first use.
	 */
	public static ReportPackage init() {
		// The registry may hold a descriptor or some other object under this URI; only an actual
		// ReportPackage is reused, and anything else is replaced by a newly built package.
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof ReportPackage) {
			return (ReportPackage) registered;
		}
		ReportPackageImpl thePackage = new ReportPackageImpl();
		// Must run before initializePackageContents, whose feature getters index into the lists
		// filled here.
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		// Freezing after initialization marks the metamodel as complete before it is published in
		// the registry.
		thePackage.freeze();
		// From here on, init finds this entry and returns the same package instead of building
		// another.
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	@Override
	public EClass getIssuedLicensesReport() {
		return issuedLicensesReportClass;
	}

	@Override
	public EReference getIssuedLicensesReport_Period() {
		// Index 0 of the class's features is correct only because createPackageContents creates
		// period first; a different creation order would return the wrong feature or fail the
		// cast.
		return (EReference) issuedLicensesReportClass.getEStructuralFeatures().get(ISSUED_LICENSES_REPORT__PERIOD);
	}

	@Override
	public EAttribute getIssuedLicensesReport_Date() {
		return (EAttribute) issuedLicensesReportClass.getEStructuralFeatures().get(ISSUED_LICENSES_REPORT__DATE);
	}

	@Override
	public EReference getIssuedLicensesReport_Products() {
		return (EReference) issuedLicensesReportClass.getEStructuralFeatures().get(ISSUED_LICENSES_REPORT__PRODUCTS);
	}

	@Override
	public EClass getPeriod() {
		return periodClass;
	}

	@Override
	public EAttribute getPeriod_From() {
		return (EAttribute) periodClass.getEStructuralFeatures().get(PERIOD__FROM);
	}

	@Override
	public EAttribute getPeriod_To() {
		return (EAttribute) periodClass.getEStructuralFeatures().get(PERIOD__TO);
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
	public EAttribute getProduct_Version() {
		return (EAttribute) productClass.getEStructuralFeatures().get(PRODUCT__VERSION);
	}

	@Override
	public EReference getProduct_Plans() {
		return (EReference) productClass.getEStructuralFeatures().get(PRODUCT__PLANS);
	}

	@Override
	public EClass getPlan() {
		return planClass;
	}

	@Override
	public EAttribute getPlan_Identifier() {
		return (EAttribute) planClass.getEStructuralFeatures().get(PLAN__IDENTIFIER);
	}

	@Override
	public EReference getPlan_Features() {
		return (EReference) planClass.getEStructuralFeatures().get(PLAN__FEATURES);
	}

	@Override
	public EReference getPlan_Licenses() {
		// PLAN__LICENSES is 2, the third feature created for the plan class, after identifier and
		// features.
		return (EReference) planClass.getEStructuralFeatures().get(PLAN__LICENSES);
	}

	@Override
	public EClass getFeatureVersion() {
		return featureVersionClass;
	}

	@Override
	public EAttribute getFeatureVersion_Identifier() {
		return (EAttribute) featureVersionClass.getEStructuralFeatures().get(FEATURE_VERSION__IDENTIFIER);
	}

	@Override
	public EAttribute getFeatureVersion_Version() {
		return (EAttribute) featureVersionClass.getEStructuralFeatures().get(FEATURE_VERSION__VERSION);
	}

	@Override
	public EClass getIssuedLicenses() {
		return issuedLicensesClass;
	}

	@Override
	public EAttribute getIssuedLicenses_External() {
		// ISSUED_LICENSES__EXTERNAL is 0, so external must stay the first attribute created for
		// this class.
		return (EAttribute) issuedLicensesClass.getEStructuralFeatures().get(ISSUED_LICENSES__EXTERNAL);
	}

	@Override
	public EAttribute getIssuedLicenses_Internal() {
		return (EAttribute) issuedLicensesClass.getEStructuralFeatures().get(ISSUED_LICENSES__INTERNAL);
	}

	private void createPackageContents() {
		// Each createEClass call receives its classifier id, and the class's features follow in
		// ascending feature-id order; for the report class that is period 0, date 1, products 2.
		issuedLicensesReportClass = createEClass(ISSUED_LICENSES_REPORT);
		createEReference(issuedLicensesReportClass, ISSUED_LICENSES_REPORT__PERIOD);
		createEAttribute(issuedLicensesReportClass, ISSUED_LICENSES_REPORT__DATE);
		createEReference(issuedLicensesReportClass, ISSUED_LICENSES_REPORT__PRODUCTS);
		periodClass = createEClass(PERIOD);
		createEAttribute(periodClass, PERIOD__FROM);
		createEAttribute(periodClass, PERIOD__TO);
		productClass = createEClass(PRODUCT);
		createEAttribute(productClass, PRODUCT__IDENTIFIER);
		createEAttribute(productClass, PRODUCT__VERSION);
		createEReference(productClass, PRODUCT__PLANS);
		planClass = createEClass(PLAN);
		createEAttribute(planClass, PLAN__IDENTIFIER);
		createEReference(planClass, PLAN__FEATURES);
		createEReference(planClass, PLAN__LICENSES);
		featureVersionClass = createEClass(FEATURE_VERSION);
		createEAttribute(featureVersionClass, FEATURE_VERSION__IDENTIFIER);
		createEAttribute(featureVersionClass, FEATURE_VERSION__VERSION);
		// Across this method the class ids run 0 to 5 in creation order, the same ids the switch
		// in ReportFactoryImpl handles.
		issuedLicensesClass = createEClass(ISSUED_LICENSES);
		createEAttribute(issuedLicensesClass, ISSUED_LICENSES__EXTERNAL);
		createEAttribute(issuedLicensesClass, ISSUED_LICENSES__INTERNAL);
	}

	private void initializePackageContents() {
		// The name, prefix and URI are set first, so the package carries the identity under which
		// it is registered and serialized.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Each EClass is bound to its Java interface, here IssuedLicensesReport, as its instance
		// class.
		initEClass(issuedLicensesReportClass, IssuedLicensesReport.class, "IssuedLicensesReport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// The period is required and single-valued (bounds 1 to 1) and composite, so the report
		// owns its Period; proxies are not resolved on this reference.
		initEReference(getIssuedLicensesReport_Period(), getPeriod(), null, "period", null, 1, 1, IssuedLicensesReport.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIssuedLicensesReport_Date(), ecorePackage.getEDate(), "date", null, 1, 1, IssuedLicensesReport.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded, and the lower bound of 0 allows a report with no
		// products at all.
		initEReference(getIssuedLicensesReport_Products(), getProduct(), null, "products", null, 0, -1, IssuedLicensesReport.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(periodClass, Period.class, "Period", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// From and to are both required Dates; the metamodel sets no relation between them.
		initEAttribute(getPeriod_From(), ecorePackage.getEDate(), "from", null, 1, 1, Period.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPeriod_To(), ecorePackage.getEDate(), "to", null, 1, 1, Period.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(productClass, Product.class, "Product", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// The product identifier and version are both required strings, and neither is flagged as
		// an ID attribute.
		initEAttribute(getProduct_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, Product.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProduct_Version(), ecorePackage.getEString(), "version", null, 1, 1, Product.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Plans per product are unbounded and owned by the product, so a plan sits under one
		// product at a time.
		initEReference(getProduct_Plans(), getPlan(), null, "plans", null, 0, -1, Product.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(planClass, Plan.class, "Plan", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getPlan_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, Plan.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPlan_Features(), getFeatureVersion(), null, "features", null, 0, -1, Plan.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Exactly one IssuedLicenses per plan, owned by the plan through containment.
		initEReference(getPlan_Licenses(), getIssuedLicenses(), null, "licenses", null, 1, 1, Plan.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(featureVersionClass, FeatureVersion.class, "FeatureVersion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getFeatureVersion_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, FeatureVersion.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Version is the only attribute in this package with lower bound 0, so a feature entry may
		// leave it unset.
		initEAttribute(getFeatureVersion_Version(), ecorePackage.getEString(), "version", null, 0, 1, FeatureVersion.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(issuedLicensesClass, IssuedLicenses.class, "IssuedLicenses", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Both counts are plain EInt values with the default literal 0, which the getters return
		// while the value is unset.
		initEAttribute(getIssuedLicenses_External(), ecorePackage.getEInt(), "external", "0", 1, 1, IssuedLicenses.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIssuedLicenses_Internal(), ecorePackage.getEInt(), "internal", "0", 1, 1, IssuedLicenses.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$ //$NON-NLS-2$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Creates a resource that holds this package under its namespace URI, so model files can
		// refer to the metamodel by that URI.
		createResource(eNS_URI);
	}

}
