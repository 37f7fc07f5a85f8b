/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.FeatureGrant;
import org.eclipse.passage.lic.licenses.model.api.FeatureRef;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseAccess;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.FloatingServer;
import org.eclipse.passage.lic.licenses.model.api.FloatingServerConnection;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;
import org.eclipse.passage.lic.licenses.model.api.Signature;
import org.eclipse.passage.lic.licenses.model.api.SignatureAttribute;
import org.eclipse.passage.lic.licenses.model.api.UserGrant;
import org.eclipse.passage.lic.licenses.model.api.UserRef;
import org.eclipse.passage.lic.licenses.model.api.ValidityPeriodClosed;
import org.eclipse.passage.lic.licenses.model.api.VersionMatch;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;

public final class LicensesFactoryImpl extends EFactoryImpl implements LicensesFactory {

	@Override
	public EObject create(EClass eClass) {
		// This stub picks the class to build by comparing the EClass name with each case label,
		// whereas EMF-generated factories switch on the classifier ID; so here any EClass whose
		// name matches a case gets that object, whatever package it comes from, and any other name
		// reaches the IllegalArgumentException below.
		switch (eClass.getName()) {
		case "LicensePlan": //$NON-NLS-1$
			return createLicensePlan();
		case "LicensePlanFeature": //$NON-NLS-1$
			return createLicensePlanFeature();
		case "FeatureRef": //$NON-NLS-1$
			return createFeatureRef();
		case "VersionMatch": //$NON-NLS-1$
			return createVersionMatch();
		case "PersonalLicenseRequisites": //$NON-NLS-1$
			return createPersonalLicenseRequisites();
		case "FloatingLicenseRequisites": //$NON-NLS-1$
			return createFloatingLicenseRequisites();
		case "ProductRef": //$NON-NLS-1$
			return createProductRef();
		case "UserRef": //$NON-NLS-1$
			return createUserRef();
		case "ValidityPeriodClosed": //$NON-NLS-1$
			return createValidityPeriodClosed();
		case "EvaluationInstructions": //$NON-NLS-1$
			return createEvaluationInstructions();
		case "FeatureGrant": //$NON-NLS-1$
			return createFeatureGrant();
		case "PersonalLicensePack": //$NON-NLS-1$
			return createPersonalLicensePack();
		case "Signature": //$NON-NLS-1$
			return createSignature();
		case "SignatureAttribute": //$NON-NLS-1$
			return createSignatureAttribute();
		case "FloatingLicensePack": //$NON-NLS-1$
			return createFloatingLicensePack();
		case "FloatingServer": //$NON-NLS-1$
			return createFloatingServer();
		case "UserGrant": //$NON-NLS-1$
			return createUserGrant();
		case "FloatingLicenseAccess": //$NON-NLS-1$
			return createFloatingLicenseAccess();
		case "FloatingServerConnection": //$NON-NLS-1$
			return createFloatingServerConnection();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public LicensePlan createLicensePlan() {
		return new LicensePlanImpl();
	}

	@Override
	public LicensePlanFeature createLicensePlanFeature() {
		return new LicensePlanFeatureImpl();
	}

	@Override
	public FeatureRef createFeatureRef() {
		return new FeatureRefImpl();
	}

	@Override
	public VersionMatch createVersionMatch() {
		return new VersionMatchImpl();
	}

	@Override
	public PersonalLicenseRequisites createPersonalLicenseRequisites() {
		return new PersonalLicenseRequisitesImpl();
	}

	@Override
	public FloatingLicenseRequisites createFloatingLicenseRequisites() {
		return new FloatingLicenseRequisitesImpl();
	}

	@Override
	public ProductRef createProductRef() {
		return new ProductRefImpl();
	}

	@Override
	public UserRef createUserRef() {
		return new UserRefImpl();
	}

	@Override
	public ValidityPeriodClosed createValidityPeriodClosed() {
		return new ValidityPeriodClosedImpl();
	}

	@Override
	public EvaluationInstructions createEvaluationInstructions() {
		return new EvaluationInstructionsImpl();
	}

	@Override
	public FeatureGrant createFeatureGrant() {
		return new FeatureGrantImpl();
	}

	@Override
	public PersonalLicensePack createPersonalLicensePack() {
		return new PersonalLicensePackImpl();
	}

	@Override
	public Signature createSignature() {
		return new SignatureImpl();
	}

	@Override
	public SignatureAttribute createSignatureAttribute() {
		return new SignatureAttributeImpl();
	}

	@Override
	public FloatingLicensePack createFloatingLicensePack() {
		return new FloatingLicensePackImpl();
	}

	@Override
	public FloatingServer createFloatingServer() {
		return new FloatingServerImpl();
	}

	@Override
	public UserGrant createUserGrant() {
		return new UserGrantImpl();
	}

	@Override
	public FloatingLicenseAccess createFloatingLicenseAccess() {
		return new FloatingLicenseAccessImpl();
	}

	@Override
	public FloatingServerConnection createFloatingServerConnection() {
		return new FloatingServerConnectionImpl();
	}

}
