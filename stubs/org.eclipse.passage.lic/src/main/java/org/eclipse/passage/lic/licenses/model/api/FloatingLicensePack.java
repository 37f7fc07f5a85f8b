/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface FloatingLicensePack extends EObject {

	FloatingLicenseRequisites getLicense();

	void setLicense(FloatingLicenseRequisites value);

	FloatingServer getHost();

	void setHost(FloatingServer value);

	EList<UserGrant> getUsers();

	EList<FeatureGrant> getFeatures();

}
