/*
 * Implements Agreement with three string features read from EMF's dynamic settings, keyed by the
 * feature ids of AgreementsPackage.
 */
package ru.dorvefen.cordon.ltk.lic.agreements.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class AgreementImpl extends MinimalEObjectImpl.Container implements Agreement {

	/**
	 * Protected, so instances are made through the factory in this package.
	 */
	protected AgreementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties each instance to the package's Agreement class.
		return AgreementsPackage.eINSTANCE.getAgreement();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getIdentifier() {
		// The getters pass the feature id and the feature, resolve proxies and request the core
		// type; an unset feature yields its default value, cast to String.
		return (String) eDynamicGet(AgreementsPackage.AGREEMENT__IDENTIFIER, AgreementsPackage.eINSTANCE.getAgreement_Identifier(), true, true);
	}

	@Override
	public String getName() {
		return (String) eDynamicGet(AgreementsPackage.AGREEMENT__NAME, AgreementsPackage.eINSTANCE.getAgreement_Name(), true, true);
	}

	@Override
	public String getFile() {
		return (String) eDynamicGet(AgreementsPackage.AGREEMENT__FILE, AgreementsPackage.eINSTANCE.getAgreement_File(), true, true);
	}

}
