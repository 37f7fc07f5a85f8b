/*
 * Creates the six report model objects, each as a fresh instance with no values set. An object can
 * be made generically from an EClass, where the classifier id picks the typed method, or directly
 * through one of those typed methods.
 */
package ru.dorvefen.cordon.lco.report.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import ru.dorvefen.cordon.lco.report.model.api.FeatureVersion;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;
import ru.dorvefen.cordon.lco.report.model.meta.ReportFactory;
import ru.dorvefen.cordon.lco.report.model.meta.ReportPackage;

/**
 * Creates instances of the report model classes, by classifier id or through one typed method per
 * class.
 */
public final class ReportFactoryImpl extends EFactoryImpl implements ReportFactory {

	@Override
	public EObject create(EClass eClass) {
		// The ids are the ReportPackage classifier constants 0 to 5; for example, an EClass whose
		// id is 3 (PLAN) yields a new PlanImpl.
		switch (eClass.getClassifierID()) {
		case ReportPackage.ISSUED_LICENSES_REPORT:
			return createIssuedLicensesReport();
		case ReportPackage.PERIOD:
			return createPeriod();
		case ReportPackage.PRODUCT:
			return createProduct();
		case ReportPackage.PLAN:
			return createPlan();
		case ReportPackage.FEATURE_VERSION:
			return createFeatureVersion();
		case ReportPackage.ISSUED_LICENSES:
			return createIssuedLicenses();
		default:
			// Any id outside 0 to 5 ends here with an IllegalArgumentException that names the
			// class.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public IssuedLicensesReport createIssuedLicensesReport() {
		// Each typed method skips the switch and calls the protected constructor, which is
		// reachable because the factory is in the same impl package.
		return new IssuedLicensesReportImpl();
	}

	@Override
	public Period createPeriod() {
		return new PeriodImpl();
	}

	@Override
	public Product createProduct() {
		return new ProductImpl();
	}

	@Override
	public Plan createPlan() {
		return new PlanImpl();
	}

	@Override
	public FeatureVersion createFeatureVersion() {
		return new FeatureVersionImpl();
	}

	@Override
	public IssuedLicenses createIssuedLicenses() {
		return new IssuedLicensesImpl();
	}

}
