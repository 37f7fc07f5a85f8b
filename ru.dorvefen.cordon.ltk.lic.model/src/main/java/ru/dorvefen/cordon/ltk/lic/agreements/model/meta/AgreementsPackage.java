/*
 * Names the agreements model and fixes its namespace URI, which is also the key
 * AgreementsPackageImpl.init uses to look up and register the package. Classifier ids follow class
 * creation order, and feature ids restart at 0 in every class, so AGREEMENT_GROUP__NAME and
 * AGREEMENT__NAME are both 1.
 */
package ru.dorvefen.cordon.ltk.lic.agreements.model.meta;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import ru.dorvefen.cordon.ltk.lic.agreements.model.impl.AgreementsPackageImpl;

/**
 * EMF package interface of the agreements model: classifier ids, per-class feature ids and metadata
 * accessors.
 */
public interface AgreementsPackage extends EPackage {

	String eNAME = "agreements"; //$NON-NLS-1$

	String eNS_URI = "http://www.dorvefen.ru/cordon/lic/agreements/4.7.0"; //$NON-NLS-1$

	String eNS_PREFIX = "agreements"; //$NON-NLS-1$

	/**
	 * Reading the int constants does not run this initializer, since they are compile-time
	 * constants; the package is built when eINSTANCE is first read.
	 */
	AgreementsPackage eINSTANCE = AgreementsPackageImpl.init();

	int AGREEMENT_GROUP = 0;

	int AGREEMENT_GROUP__IDENTIFIER = 0;

	int AGREEMENT_GROUP__NAME = 1;

	int AGREEMENT_GROUP__AGREEMENTS = 2;

	int AGREEMENT = 1;

	int AGREEMENT__IDENTIFIER = 0;

	int AGREEMENT__NAME = 1;

	int AGREEMENT__FILE = 2;

	EClass getAgreementGroup();

	EAttribute getAgreementGroup_Identifier();

	EAttribute getAgreementGroup_Name();

	EReference getAgreementGroup_Agreements();

	EClass getAgreement();

	EAttribute getAgreement_Identifier();

	EAttribute getAgreement_Name();

	EAttribute getAgreement_File();

}
