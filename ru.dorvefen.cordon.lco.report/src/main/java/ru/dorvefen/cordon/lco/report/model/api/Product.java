/*
 * One product of a report, with an identifier and a version, holding its list of plans.
 */
package ru.dorvefen.cordon.lco.report.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Product extends EObject {

	String getIdentifier();

	void setIdentifier(String value);

	String getVersion();

	void setVersion(String value);

	EList<Plan> getPlans();

}
