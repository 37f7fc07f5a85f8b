/*
 * Fixes the numbering the whole model depends on. Classifier ids 0 to 5 select the class in
 * ReportFactoryImpl's switch. Feature ids start at 0 within each class and serve both as indexes
 * into that class's feature list and as dynamic slot numbers in the impl classes. eINSTANCE builds
 * or fetches the registered package when this interface is first initialized.
 */
package ru.dorvefen.cordon.lco.report.model.meta;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import ru.dorvefen.cordon.lco.report.model.impl.ReportPackageImpl;

/**
 * EMF package interface of the issued-licenses report model: classifier ids, per-class feature ids
 * and metadata accessors.
 */
public interface ReportPackage extends EPackage {

	String eNAME = "report"; //$NON-NLS-1$

	/**
	 * Registry key and resource URI of the package; init looks it up and registers the package
	 * under it.
	 */
	String eNS_URI = "http://www.dorvefen.ru/cordon/lco/report/1.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "report"; //$NON-NLS-1$

	ReportPackage eINSTANCE = ReportPackageImpl.init();

	int ISSUED_LICENSES_REPORT = 0;

	/**
	 * Feature ids double as list indexes in ReportPackageImpl's getters and as slot numbers in the
	 * impls, so a change here must be matched by the creation order in createPackageContents.
	 */
	int ISSUED_LICENSES_REPORT__PERIOD = 0;

	int ISSUED_LICENSES_REPORT__DATE = 1;

	int ISSUED_LICENSES_REPORT__PRODUCTS = 2;

	int PERIOD = 1;

	int PERIOD__FROM = 0;

	int PERIOD__TO = 1;

	int PRODUCT = 2;

	int PRODUCT__IDENTIFIER = 0;

	int PRODUCT__VERSION = 1;

	int PRODUCT__PLANS = 2;

	int PLAN = 3;

	int PLAN__IDENTIFIER = 0;

	int PLAN__FEATURES = 1;

	int PLAN__LICENSES = 2;

	int FEATURE_VERSION = 4;

	int FEATURE_VERSION__IDENTIFIER = 0;

	int FEATURE_VERSION__VERSION = 1;

	int ISSUED_LICENSES = 5;

	int ISSUED_LICENSES__EXTERNAL = 0;

	int ISSUED_LICENSES__INTERNAL = 1;

	EClass getIssuedLicensesReport();

	EReference getIssuedLicensesReport_Period();

	EAttribute getIssuedLicensesReport_Date();

	EReference getIssuedLicensesReport_Products();

	EClass getPeriod();

	EAttribute getPeriod_From();

	EAttribute getPeriod_To();

	EClass getProduct();

	EAttribute getProduct_Identifier();

	EAttribute getProduct_Version();

	EReference getProduct_Plans();

	EClass getPlan();

	EAttribute getPlan_Identifier();

	EReference getPlan_Features();

	EReference getPlan_Licenses();

	EClass getFeatureVersion();

	EAttribute getFeatureVersion_Identifier();

	EAttribute getFeatureVersion_Version();

	EClass getIssuedLicenses();

	EAttribute getIssuedLicenses_External();

	EAttribute getIssuedLicenses_Internal();

}
