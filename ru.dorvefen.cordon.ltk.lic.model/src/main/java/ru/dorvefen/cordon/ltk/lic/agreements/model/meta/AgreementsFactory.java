/*
 * Typed creation point for groups and agreements. Reading eINSTANCE first initializes
 * AgreementsPackage and returns the factory the package was built with.
 */
package ru.dorvefen.cordon.ltk.lic.agreements.model.meta;

import org.eclipse.emf.ecore.EFactory;

import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.AgreementGroup;

public interface AgreementsFactory extends EFactory {

	AgreementsFactory eINSTANCE = (AgreementsFactory) AgreementsPackage.eINSTANCE.getEFactoryInstance();

	AgreementGroup createAgreementGroup();

	Agreement createAgreement();

}
