/*
 * Model object for a span of two dates kept in EMF dynamic settings, with from in slot 0 and to in
 * slot 1.
 */
package ru.dorvefen.cordon.lco.report.model.impl;

import java.util.Date;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.meta.ReportPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class PeriodImpl extends MinimalEObjectImpl.Container implements Period {

	protected PeriodImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.eINSTANCE.getPeriod();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public Date getFrom() {
		// Returns null until setFrom has been called, because the package records no default value
		// for this date.
		return (Date) eDynamicGet(ReportPackage.PERIOD__FROM, ReportPackage.eINSTANCE.getPeriod_From(), true, true);
	}

	@Override
	public void setFrom(Date value) {
		eDynamicSet(ReportPackage.PERIOD__FROM, ReportPackage.eINSTANCE.getPeriod_From(), value);
	}

	@Override
	public Date getTo() {
		return (Date) eDynamicGet(ReportPackage.PERIOD__TO, ReportPackage.eINSTANCE.getPeriod_To(), true, true);
	}

	@Override
	public void setTo(Date value) {
		// Stores the given value as it is; nothing here compares it with from.
		eDynamicSet(ReportPackage.PERIOD__TO, ReportPackage.eINSTANCE.getPeriod_To(), value);
	}

}
