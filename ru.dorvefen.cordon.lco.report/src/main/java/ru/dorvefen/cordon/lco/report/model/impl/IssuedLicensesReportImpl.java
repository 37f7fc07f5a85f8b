/*
 * Root report object whose period, date and product list sit in EMF dynamic settings at slots 0, 1
 * and 2, the same numbers as the ReportPackage feature ids.
 */
package ru.dorvefen.cordon.lco.report.model.impl;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.api.Product;
import ru.dorvefen.cordon.lco.report.model.meta.ReportPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class IssuedLicensesReportImpl extends MinimalEObjectImpl.Container implements IssuedLicensesReport {

	protected IssuedLicensesReportImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.eINSTANCE.getIssuedLicensesReport();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public void setPeriod(Period value) {
		// Period is declared as a containment reference, so the Period set here becomes owned by
		// this report and is detached from any earlier container.
		eDynamicSet(ReportPackage.ISSUED_LICENSES_REPORT__PERIOD, ReportPackage.eINSTANCE.getIssuedLicensesReport_Period(), value);
	}

	@Override
	public void setDate(Date value) {
		eDynamicSet(ReportPackage.ISSUED_LICENSES_REPORT__DATE, ReportPackage.eINSTANCE.getIssuedLicensesReport_Date(), value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Product> getProducts() {
		// The list is created on first read, so it is never null. It is a containment list, so
		// adding a product here makes this report its container and moves it out of any other
		// report.
		return (EList<Product>) eDynamicGet(ReportPackage.ISSUED_LICENSES_REPORT__PRODUCTS, ReportPackage.eINSTANCE.getIssuedLicensesReport_Products(), true, true);
	}

}
