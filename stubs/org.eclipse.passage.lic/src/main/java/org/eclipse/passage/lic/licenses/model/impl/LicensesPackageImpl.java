/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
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
import org.eclipse.passage.lic.licenses.model.api.LicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;
import org.eclipse.passage.lic.licenses.model.api.Signature;
import org.eclipse.passage.lic.licenses.model.api.SignatureAttribute;
import org.eclipse.passage.lic.licenses.model.api.UserGrant;
import org.eclipse.passage.lic.licenses.model.api.UserRef;
import org.eclipse.passage.lic.licenses.model.api.ValidityPeriodClosed;
import org.eclipse.passage.lic.licenses.model.api.VersionMatch;
import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;

/**
 * Builds the metadata in code and registers it under the namespace URI on first use.
 */
public final class LicensesPackageImpl extends EPackageImpl implements LicensesPackage {

	private LicensesPackageImpl() {
		super(eNS_URI, new LicensesFactoryImpl());
	}

	public static LicensesPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof LicensesPackage) {
			return (LicensesPackage) registered;
		}
		LicensesPackageImpl contents = new LicensesPackageImpl();
		contents.setName(eNAME);
		contents.setNsPrefix(eNS_PREFIX);
		contents.setNsURI(eNS_URI);
		contents.build();
		contents.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, contents);
		return contents;
	}

	private void build() {
		EClass licensePlan = type("LicensePlan", LicensePlan.class); //$NON-NLS-1$
		EClass licensePlanFeature = type("LicensePlanFeature", LicensePlanFeature.class); //$NON-NLS-1$
		EClass featureRef = type("FeatureRef", FeatureRef.class); //$NON-NLS-1$
		EClass versionMatch = type("VersionMatch", VersionMatch.class); //$NON-NLS-1$
		EClass licenseRequisites = type("LicenseRequisites", LicenseRequisites.class); //$NON-NLS-1$
		EClass personalLicenseRequisites = type("PersonalLicenseRequisites", PersonalLicenseRequisites.class, licenseRequisites); //$NON-NLS-1$
		EClass floatingLicenseRequisites = type("FloatingLicenseRequisites", FloatingLicenseRequisites.class, licenseRequisites); //$NON-NLS-1$
		EClass productRef = type("ProductRef", ProductRef.class); //$NON-NLS-1$
		EClass userRef = type("UserRef", UserRef.class); //$NON-NLS-1$
		EClass validityPeriodClosed = type("ValidityPeriodClosed", ValidityPeriodClosed.class); //$NON-NLS-1$
		EClass evaluationInstructions = type("EvaluationInstructions", EvaluationInstructions.class); //$NON-NLS-1$
		EClass featureGrant = type("FeatureGrant", FeatureGrant.class); //$NON-NLS-1$
		EClass personalLicensePack = type("PersonalLicensePack", PersonalLicensePack.class); //$NON-NLS-1$
		EClass signature = type("Signature", Signature.class); //$NON-NLS-1$
		EClass signatureAttribute = type("SignatureAttribute", SignatureAttribute.class); //$NON-NLS-1$
		EClass floatingLicensePack = type("FloatingLicensePack", FloatingLicensePack.class); //$NON-NLS-1$
		EClass floatingServer = type("FloatingServer", FloatingServer.class); //$NON-NLS-1$
		EClass userGrant = type("UserGrant", UserGrant.class); //$NON-NLS-1$
		EClass floatingLicenseAccess = type("FloatingLicenseAccess", FloatingLicenseAccess.class); //$NON-NLS-1$
		EClass floatingServerConnection = type("FloatingServerConnection", FloatingServerConnection.class); //$NON-NLS-1$
		licenseRequisites.setAbstract(true);
		attribute(licensePlan, "identifier", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(licensePlan, "name", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		containment(licensePlan, "features", licensePlanFeature, -1); //$NON-NLS-1$
		containment(licensePlan, "personal", personalLicensePack, -1); //$NON-NLS-1$
		attribute(licensePlan, "agreements", EcorePackage.Literals.ESTRING, -1); //$NON-NLS-1$
		containment(licensePlanFeature, "feature", featureRef, 1); //$NON-NLS-1$
		attribute(featureRef, "identifier", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		containment(featureRef, "versionMatch", versionMatch, 1); //$NON-NLS-1$
		attribute(versionMatch, "version", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(versionMatch, "rule", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(licenseRequisites, "identifier", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(licenseRequisites, "plan", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(licenseRequisites, "issueDate", EcorePackage.Literals.EDATE, 1); //$NON-NLS-1$
		containment(licenseRequisites, "product", productRef, 1); //$NON-NLS-1$
		containment(licenseRequisites, "valid", validityPeriodClosed, 1); //$NON-NLS-1$
		containment(licenseRequisites, "signature", signature, 1); //$NON-NLS-1$
		containment(personalLicenseRequisites, "user", userRef, 1); //$NON-NLS-1$
		attribute(productRef, "identifier", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(productRef, "version", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(userRef, "identifier", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(userRef, "name", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(validityPeriodClosed, "from", EcorePackage.Literals.EDATE, 1); //$NON-NLS-1$
		attribute(validityPeriodClosed, "until", EcorePackage.Literals.EDATE, 1); //$NON-NLS-1$
		attribute(evaluationInstructions, "type", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(evaluationInstructions, "expression", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		containment(featureGrant, "feature", featureRef, 1); //$NON-NLS-1$
		containment(featureGrant, "valid", validityPeriodClosed, 1); //$NON-NLS-1$
		attribute(featureGrant, "capacity", EcorePackage.Literals.EINT, 1); //$NON-NLS-1$
		containment(featureGrant, "authentication", evaluationInstructions, 1); //$NON-NLS-1$
		containment(personalLicensePack, "license", personalLicenseRequisites, 1); //$NON-NLS-1$
		containment(personalLicensePack, "features", featureGrant, -1); //$NON-NLS-1$
		containment(signature, "attributes", signatureAttribute, -1); //$NON-NLS-1$
		containment(signature, "parent", signature, 1); //$NON-NLS-1$
		attribute(signatureAttribute, "name", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(signatureAttribute, "value", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		containment(floatingLicensePack, "license", floatingLicenseRequisites, 1); //$NON-NLS-1$
		containment(floatingLicensePack, "host", floatingServer, 1); //$NON-NLS-1$
		containment(floatingLicensePack, "users", userGrant, -1); //$NON-NLS-1$
		containment(floatingLicensePack, "features", featureGrant, -1); //$NON-NLS-1$
		containment(floatingServer, "authentication", evaluationInstructions, 1); //$NON-NLS-1$
		attribute(userGrant, "user", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		containment(userGrant, "authentication", evaluationInstructions, 1); //$NON-NLS-1$
		attribute(floatingLicenseAccess, "user", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(floatingLicenseAccess, "originLicensePack", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		containment(floatingLicenseAccess, "server", floatingServerConnection, 1); //$NON-NLS-1$
		attribute(floatingServerConnection, "ip", EcorePackage.Literals.ESTRING, 1); //$NON-NLS-1$
		attribute(floatingServerConnection, "port", EcorePackage.Literals.EINT, 1); //$NON-NLS-1$
		containment(floatingServerConnection, "authentication", evaluationInstructions, 1); //$NON-NLS-1$
	}

	private EClass type(String name, Class<?> api, EClass... supertypes) {
		EClass type = EcoreFactory.eINSTANCE.createEClass();
		type.setName(name);
		type.setInstanceClass(api);
		type.getESuperTypes().addAll(List.of(supertypes));
		getEClassifiers().add(type);
		return type;
	}

	private void attribute(EClass owner, String name, EDataType type, int upper) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		attribute.setUpperBound(upper);
		owner.getEStructuralFeatures().add(attribute);
	}

	private void containment(EClass owner, String name, EClass type, int upper) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(upper);
		reference.setContainment(true);
		owner.getEStructuralFeatures().add(reference);
	}

	private EClass classifier(String name) {
		return (EClass) getEClassifier(name);
	}

	@Override
	public EClass getLicensePlan() {
		return classifier("LicensePlan"); //$NON-NLS-1$
	}

	@Override
	public EAttribute getLicensePlan_Identifier() {
		return (EAttribute) getLicensePlan().getEStructuralFeature("identifier"); //$NON-NLS-1$
	}

	@Override
	public EAttribute getLicensePlan_Name() {
		return (EAttribute) getLicensePlan().getEStructuralFeature("name"); //$NON-NLS-1$
	}

	@Override
	public EAttribute getLicensePlan_Agreements() {
		return (EAttribute) getLicensePlan().getEStructuralFeature("agreements"); //$NON-NLS-1$
	}

	@Override
	public EClass getPersonalLicensePack() {
		return classifier("PersonalLicensePack"); //$NON-NLS-1$
	}

	@Override
	public EClass getPersonalLicenseRequisites() {
		return classifier("PersonalLicenseRequisites"); //$NON-NLS-1$
	}

	@Override
	public EClass getFloatingLicenseRequisites() {
		return classifier("FloatingLicenseRequisites"); //$NON-NLS-1$
	}

	@Override
	public EClass getFeatureRef() {
		return classifier("FeatureRef"); //$NON-NLS-1$
	}

	@Override
	public EClass getValidityPeriodClosed() {
		return classifier("ValidityPeriodClosed"); //$NON-NLS-1$
	}

	@Override
	public EClass getEvaluationInstructions() {
		return classifier("EvaluationInstructions"); //$NON-NLS-1$
	}

	@Override
	public EClass getFloatingServer() {
		return classifier("FloatingServer"); //$NON-NLS-1$
	}

}
