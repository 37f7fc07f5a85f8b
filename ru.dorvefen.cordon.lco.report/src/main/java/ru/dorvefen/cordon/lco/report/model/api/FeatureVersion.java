/*
 * Lets callers set the identifier and version of one feature entry of a plan.
 */
package ru.dorvefen.cordon.lco.report.model.api;

import org.eclipse.emf.ecore.EObject;

public interface FeatureVersion extends EObject {

	void setIdentifier(String value);

	void setVersion(String value);

}
