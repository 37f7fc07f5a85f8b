/*
 * One plan under a product: its identifier, a list of feature versions and one IssuedLicenses
 * object holding its counts.
 */
package ru.dorvefen.cordon.lco.report.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Plan extends EObject {

	String getIdentifier();

	void setIdentifier(String value);

	EList<FeatureVersion> getFeatures();

	IssuedLicenses getLicenses();

	void setLicenses(IssuedLicenses value);

}
