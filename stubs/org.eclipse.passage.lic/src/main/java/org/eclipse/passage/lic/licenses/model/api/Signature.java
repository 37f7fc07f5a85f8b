/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Signature extends EObject {

	EList<SignatureAttribute> getAttributes();

	Signature getParent();

	void setParent(Signature value);

}
