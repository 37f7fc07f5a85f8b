/*
 * EMF model interface with settable environment, message and trace strings.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.ecore.EObject;

public interface AssessmentFailure extends EObject {

	String getEnvironment();

	void setEnvironment(String value);

	String getMessage();

	void setMessage(String value);

	String getTrace();

	void setTrace(String value);
}
