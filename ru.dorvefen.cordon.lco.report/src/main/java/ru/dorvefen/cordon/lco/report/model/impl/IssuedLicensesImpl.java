/*
 * Model object holding a plan's external and internal license counts as boxed Integers in EMF
 * dynamic settings. The int getters unbox these values and the setters box them again.
 */
package ru.dorvefen.cordon.lco.report.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.meta.ReportPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class IssuedLicensesImpl extends MinimalEObjectImpl.Container implements IssuedLicenses {

	protected IssuedLicensesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.eINSTANCE.getIssuedLicenses();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public int getExternal() {
		// When unset, this reads the default the package declares, the literal 0, so the unboxing
		// cast gets a number rather than null; feature id 0 is used directly as the slot index.
		return (Integer) eDynamicGet(ReportPackage.ISSUED_LICENSES__EXTERNAL, ReportPackage.eINSTANCE.getIssuedLicenses_External(), true, true);
	}

	@Override
	public void setExternal(int value) {
		eDynamicSet(ReportPackage.ISSUED_LICENSES__EXTERNAL, ReportPackage.eINSTANCE.getIssuedLicenses_External(), value);
	}

	@Override
	public int getInternal() {
		// Same scheme as external, reading slot 1 with the same declared default of 0.
		return (Integer) eDynamicGet(ReportPackage.ISSUED_LICENSES__INTERNAL, ReportPackage.eINSTANCE.getIssuedLicenses_Internal(), true, true);
	}

	@Override
	public void setInternal(int value) {
		eDynamicSet(ReportPackage.ISSUED_LICENSES__INTERNAL, ReportPackage.eINSTANCE.getIssuedLicenses_Internal(), value);
	}

}
