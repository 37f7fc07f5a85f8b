/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.meta;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.passage.lic.licenses.model.impl.LicensesPackageImpl;

public interface LicensesPackage extends EPackage {

	String eNAME = "licenses"; //$NON-NLS-1$

	String eNS_URI = "http://www.eclipse.org/passage/lic/licenses"; //$NON-NLS-1$

	String eNS_PREFIX = "licenses"; //$NON-NLS-1$

	LicensesPackage eINSTANCE = LicensesPackageImpl.init();

	EClass getLicensePlan();

	EAttribute getLicensePlan_Identifier();

	EAttribute getLicensePlan_Name();

	EAttribute getLicensePlan_Agreements();

	EClass getPersonalLicensePack();

	EClass getPersonalLicenseRequisites();

	EClass getFloatingLicenseRequisites();

	EClass getFeatureRef();

	EClass getValidityPeriodClosed();

	EClass getEvaluationInstructions();

	EClass getFloatingServer();

}
