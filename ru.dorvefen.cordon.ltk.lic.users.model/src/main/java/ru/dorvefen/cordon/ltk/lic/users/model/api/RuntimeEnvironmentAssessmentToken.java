/*
 * EMF model interface that narrows AssessmentToken: a token points to a
 * RuntimeEnvironmentAssessment and a RuntimeEnvironmentProperty, and carries a string value and an
 * int pack, all settable.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.ecore.EObject;

import ru.dorvefen.cordon.ltk.lic.api.inspection.AssessmentToken;

public interface RuntimeEnvironmentAssessmentToken extends EObject, AssessmentToken {

	@Override
	RuntimeEnvironmentAssessment getAssessment();

	void setAssessment(RuntimeEnvironmentAssessment newAssessment);

	/**
	 * Indicates token's relation to property.
	 */
	@Override
	RuntimeEnvironmentProperty getProperty();

	/**
	 * Set token property.
	 */
	void setProperty(RuntimeEnvironmentProperty property);

	String getValue();

	void setValue(String value);

	int getPack();

	void setPack(int value);
}
