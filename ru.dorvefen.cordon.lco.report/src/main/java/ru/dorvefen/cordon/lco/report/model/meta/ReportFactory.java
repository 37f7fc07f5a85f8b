/*
 * Typed factory for the six report model objects; its eINSTANCE is the factory instance held by
 * ReportPackage, so first use of it initializes the package.
 */
package ru.dorvefen.cordon.lco.report.model.meta;

import org.eclipse.emf.ecore.EFactory;

import ru.dorvefen.cordon.lco.report.model.api.FeatureVersion;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;

public interface ReportFactory extends EFactory {

	/**
	 * Reading this constant first reads ReportPackage.eINSTANCE, which runs ReportPackageImpl.init
	 * if it has not run yet.
	 */
	ReportFactory eINSTANCE = (ReportFactory) ReportPackage.eINSTANCE.getEFactoryInstance();

	IssuedLicensesReport createIssuedLicensesReport();

	Period createPeriod();

	Product createProduct();

	Plan createPlan();

	FeatureVersion createFeatureVersion();

	IssuedLicenses createIssuedLicenses();

}
