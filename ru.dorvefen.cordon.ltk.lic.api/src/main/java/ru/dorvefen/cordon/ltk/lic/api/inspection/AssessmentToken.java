/*
 * One value recorded for an environment attribute within an assessment.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

public interface AssessmentToken {

	Assessment getAssessment();

	EnvironmentAttribute getProperty();

	String getValue();

}
