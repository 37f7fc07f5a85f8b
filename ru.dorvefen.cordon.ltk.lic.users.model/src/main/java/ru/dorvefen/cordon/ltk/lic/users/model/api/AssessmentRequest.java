/*
 * EMF model interface holding a settable product identifier and product version string.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.ecore.EObject;

public interface AssessmentRequest extends EObject {

	String getProductId();

	void setProductId(String value);

	String getProductVersion();

	void setProductVersion(String value);
}
