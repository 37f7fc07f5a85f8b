/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.api;

import org.eclipse.emf.ecore.EObject;

public interface SignatureAttribute extends EObject {

	String getName();

	void setName(String value);

	String getValue();

	void setValue(String value);

}
