/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.api;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

public interface ValidityPeriodClosed extends EObject {

	Date getFrom();

	void setFrom(Date value);

	Date getUntil();

	void setUntil(Date value);

}
