/*
 * Creates agreement objects: create maps a class's classifier id to the matching typed method, and
 * each typed method calls the implementation's constructor.
 */
package ru.dorvefen.cordon.ltk.lic.agreements.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.AgreementGroup;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsFactory;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;

/**
 * Creates instances of the agreements model classes, by classifier id or through one typed method per
 * class.
 */
public final class AgreementsFactoryImpl extends EFactoryImpl implements AgreementsFactory {

	@Override
	public EObject create(EClass eClass) {
		// The id alone picks the branch, so the class must be one of this package's; for example,
		// the Agreement class gives a new AgreementImpl.
		switch (eClass.getClassifierID()) {
		case AgreementsPackage.AGREEMENT_GROUP:
			return createAgreementGroup();
		case AgreementsPackage.AGREEMENT:
			return createAgreement();
		default:
			// Any other id ends in an IllegalArgumentException that names the class.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public AgreementGroup createAgreementGroup() {
		return new AgreementGroupImpl();
	}

	@Override
	public Agreement createAgreement() {
		return new AgreementImpl();
	}

}
