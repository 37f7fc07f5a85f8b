/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.meta;

import org.eclipse.emf.ecore.EFactory;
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

public interface LicensesFactory extends EFactory {

	LicensesFactory eINSTANCE = (LicensesFactory) LicensesPackage.eINSTANCE.getEFactoryInstance();

	LicensePlan createLicensePlan();

	LicensePlanFeature createLicensePlanFeature();

	FeatureRef createFeatureRef();

	VersionMatch createVersionMatch();

	PersonalLicenseRequisites createPersonalLicenseRequisites();

	FloatingLicenseRequisites createFloatingLicenseRequisites();

	ProductRef createProductRef();

	UserRef createUserRef();

	ValidityPeriodClosed createValidityPeriodClosed();

	EvaluationInstructions createEvaluationInstructions();

	FeatureGrant createFeatureGrant();

	PersonalLicensePack createPersonalLicensePack();

	Signature createSignature();

	SignatureAttribute createSignatureAttribute();

	FloatingLicensePack createFloatingLicensePack();

	FloatingServer createFloatingServer();

	UserGrant createUserGrant();

	FloatingLicenseAccess createFloatingLicenseAccess();

	FloatingServerConnection createFloatingServerConnection();

}
