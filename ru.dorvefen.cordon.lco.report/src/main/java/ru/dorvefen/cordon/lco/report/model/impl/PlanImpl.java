/*
 * Model object for a plan: an identifier, a contained list of feature versions and one contained
 * IssuedLicenses. These are stored in EMF dynamic settings at slots 0, 1 and 2, numbered as in
 * ReportPackage.
 */
package ru.dorvefen.cordon.lco.report.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.lco.report.model.api.FeatureVersion;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.meta.ReportPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class PlanImpl extends MinimalEObjectImpl.Container implements Plan {

	protected PlanImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.eINSTANCE.getPlan();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getIdentifier() {
		return (String) eDynamicGet(ReportPackage.PLAN__IDENTIFIER, ReportPackage.eINSTANCE.getPlan_Identifier(), true, true);
	}

	@Override
	public void setIdentifier(String value) {
		eDynamicSet(ReportPackage.PLAN__IDENTIFIER, ReportPackage.eINSTANCE.getPlan_Identifier(), value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<FeatureVersion> getFeatures() {
		// Created on first read, so it is never null; feature versions added here become contained
		// by this plan.
		return (EList<FeatureVersion>) eDynamicGet(ReportPackage.PLAN__FEATURES, ReportPackage.eINSTANCE.getPlan_Features(), true, true);
	}

	@Override
	public IssuedLicenses getLicenses() {
		// Returns null until setLicenses has been called; the test helpers always set it before
		// the plan is read.
		return (IssuedLicenses) eDynamicGet(ReportPackage.PLAN__LICENSES, ReportPackage.eINSTANCE.getPlan_Licenses(), true, true);
	}

	@Override
	public void setLicenses(IssuedLicenses value) {
		// Licenses is a containment reference, so the IssuedLicenses object moves under this plan
		// and takes the place of any previous one.
		eDynamicSet(ReportPackage.PLAN__LICENSES, ReportPackage.eINSTANCE.getPlan_Licenses(), value);
	}

}
