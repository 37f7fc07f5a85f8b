/*
 * Implements AgreementGroup by reading each feature from EMF's dynamic settings, keyed by the
 * feature ids of AgreementsPackage, with the class taken from that package.
 */
package ru.dorvefen.cordon.ltk.lic.agreements.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.AgreementGroup;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class AgreementGroupImpl extends MinimalEObjectImpl.Container implements AgreementGroup {

	/**
	 * Protected, so instances come from AgreementsFactoryImpl.
	 */
	protected AgreementGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AgreementsPackage.eINSTANCE.getAgreementGroup();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getIdentifier() {
		// Each getter passes the feature id and the feature itself, resolves proxies and asks for
		// the core type; the result is cast to the declared type.
		return (String) eDynamicGet(AgreementsPackage.AGREEMENT_GROUP__IDENTIFIER, AgreementsPackage.eINSTANCE.getAgreementGroup_Identifier(), true, true);
	}

	@Override
	public String getName() {
		return (String) eDynamicGet(AgreementsPackage.AGREEMENT_GROUP__NAME, AgreementsPackage.eINSTANCE.getAgreementGroup_Name(), true, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Agreement> getAgreements() {
		// The cast is unchecked because eDynamicGet returns Object.
		return (EList<Agreement>) eDynamicGet(AgreementsPackage.AGREEMENT_GROUP__AGREEMENTS, AgreementsPackage.eINSTANCE.getAgreementGroup_Agreements(), true, true);
	}

}
