/*
 * Builds and publishes the runtime metadata of the agreements model. The model has a group class
 * with identifier, name and a contained list of agreements, and an agreement class with
 * identifier, name and file, all strings. init reuses any agreements package already in the
 * registry under the namespace URI. Otherwise it runs createPackageContents, which makes the
 * classes and features in id order, then initializePackageContents, which names, types and bounds
 * them, then freezes and registers the result. The feature getters index each class's feature list
 * by the ids from AgreementsPackage, so they work only after createPackageContents has run.
 */
package ru.dorvefen.cordon.ltk.lic.agreements.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.AgreementGroup;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;

public final class AgreementsPackageImpl extends EPackageImpl implements AgreementsPackage {

	/**
	 * Set only by createPackageContents and null until then; the feature getters dereference these
	 * fields, so calling them earlier throws NullPointerException.
	 */
	private EClass agreementGroupClass = null;
	private EClass agreementClass = null;

	private AgreementsPackageImpl() {
		// The factory passed here becomes the package's factory instance, the one
		// AgreementsFactory.eINSTANCE later reads and casts.
		super(eNS_URI, new AgreementsFactoryImpl());
	}

	/**
	 * Returns the registered package, building, freezing and registering it under its namespace URI
	 * on first use.
	 */
	public static AgreementsPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof AgreementsPackage) {
			return (AgreementsPackage) registered;
		}
		AgreementsPackageImpl thePackage = new AgreementsPackageImpl();
		// Creation must come first, because initializePackageContents reads the features back
		// through the getters. Freezing and registration come last, so the registry never holds a
		// half-built package.
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	@Override
	public EClass getAgreementGroup() {
		return agreementGroupClass;
	}

	@Override
	public EAttribute getAgreementGroup_Identifier() {
		// This works only because createPackageContents adds the features in id order: identifier
		// at 0, name at 1, agreements at 2. Reordering those calls without renumbering the
		// constants makes these casts fail or return the wrong feature.
		return (EAttribute) agreementGroupClass.getEStructuralFeatures().get(AGREEMENT_GROUP__IDENTIFIER);
	}

	@Override
	public EAttribute getAgreementGroup_Name() {
		return (EAttribute) agreementGroupClass.getEStructuralFeatures().get(AGREEMENT_GROUP__NAME);
	}

	@Override
	public EReference getAgreementGroup_Agreements() {
		return (EReference) agreementGroupClass.getEStructuralFeatures().get(AGREEMENT_GROUP__AGREEMENTS);
	}

	@Override
	public EClass getAgreement() {
		return agreementClass;
	}

	@Override
	public EAttribute getAgreement_Identifier() {
		return (EAttribute) agreementClass.getEStructuralFeatures().get(AGREEMENT__IDENTIFIER);
	}

	@Override
	public EAttribute getAgreement_Name() {
		return (EAttribute) agreementClass.getEStructuralFeatures().get(AGREEMENT__NAME);
	}

	@Override
	public EAttribute getAgreement_File() {
		return (EAttribute) agreementClass.getEStructuralFeatures().get(AGREEMENT__FILE);
	}

	private void createPackageContents() {
		agreementGroupClass = createEClass(AGREEMENT_GROUP);
		createEAttribute(agreementGroupClass, AGREEMENT_GROUP__IDENTIFIER);
		createEAttribute(agreementGroupClass, AGREEMENT_GROUP__NAME);
		createEReference(agreementGroupClass, AGREEMENT_GROUP__AGREEMENTS);
		agreementClass = createEClass(AGREEMENT);
		createEAttribute(agreementClass, AGREEMENT__IDENTIFIER);
		createEAttribute(agreementClass, AGREEMENT__NAME);
		createEAttribute(agreementClass, AGREEMENT__FILE);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		initEClass(agreementGroupClass, AgreementGroup.class, "AgreementGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getAgreementGroup_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, AgreementGroup.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAgreementGroup_Name(), ecorePackage.getEString(), "name", null, 0, 1, AgreementGroup.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded, and IS_COMPOSITE makes the list a containment, so each
		// agreement has at most one group and is saved inside it.
		initEReference(getAgreementGroup_Agreements(), getAgreement(), null, "agreements", null, 0, -1, AgreementGroup.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(agreementClass, Agreement.class, "Agreement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getAgreement_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, Agreement.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAgreement_Name(), ecorePackage.getEString(), "name", null, 0, 1, Agreement.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAgreement_File(), ecorePackage.getEString(), "file", null, 0, 1, Agreement.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Puts the finished package in a resource addressed by its namespace URI, so references to
		// its classes can be resolved through that URI.
		createResource(eNS_URI);
	}

}
