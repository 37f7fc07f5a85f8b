/*
 * EMF model interface for a report with an identifier, creation date and one request, plus
 * environment and failure lists that are changed only through the returned EList.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AssessmentReport extends EObject {

	String getIdentifier();

	void setIdentifier(String value);

	Date getCreated();

	void setCreated(Date value);

	AssessmentRequest getRequest();

	void setRequest(AssessmentRequest value);

	EList<RuntimeEnvironment> getEnvironments();

	EList<AssessmentFailure> getFailures();
}
