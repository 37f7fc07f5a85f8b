/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.api;

import org.eclipse.emf.ecore.EObject;

public interface FeatureGrant extends EObject {

	FeatureRef getFeature();

	void setFeature(FeatureRef value);

	ValidityPeriodClosed getValid();

	void setValid(ValidityPeriodClosed value);

	int getCapacity();

	void setCapacity(int value);

	EvaluationInstructions getAuthentication();

	void setAuthentication(EvaluationInstructions value);

}
