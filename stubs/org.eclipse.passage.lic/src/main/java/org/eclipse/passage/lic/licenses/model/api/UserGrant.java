/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.api;

import org.eclipse.emf.ecore.EObject;

public interface UserGrant extends EObject {

	String getUser();

	void setUser(String value);

	EvaluationInstructions getAuthentication();

	void setAuthentication(EvaluationInstructions value);

}
