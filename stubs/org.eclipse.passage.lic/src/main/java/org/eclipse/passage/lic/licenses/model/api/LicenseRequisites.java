/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.api;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

public interface LicenseRequisites extends EObject {

	String getIdentifier();

	void setIdentifier(String value);

	String getPlan();

	void setPlan(String value);

	Date getIssueDate();

	void setIssueDate(Date value);

	ProductRef getProduct();

	void setProduct(ProductRef value);

	ValidityPeriodClosed getValid();

	void setValid(ValidityPeriodClosed value);

	Signature getSignature();

	void setSignature(Signature value);

}
