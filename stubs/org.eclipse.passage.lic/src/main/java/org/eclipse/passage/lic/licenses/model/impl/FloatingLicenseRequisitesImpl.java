/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import java.util.Date;

import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;
import org.eclipse.passage.lic.licenses.model.api.Signature;
import org.eclipse.passage.lic.licenses.model.api.ValidityPeriodClosed;

public final class FloatingLicenseRequisitesImpl extends LicensesObject implements FloatingLicenseRequisites {

	FloatingLicenseRequisitesImpl() {
		super("FloatingLicenseRequisites"); //$NON-NLS-1$
	}

	@Override
	public String getIdentifier() {
		return get("identifier"); //$NON-NLS-1$
	}

	@Override
	public void setIdentifier(String value) {
		set("identifier", value); //$NON-NLS-1$
	}

	@Override
	public String getPlan() {
		return get("plan"); //$NON-NLS-1$
	}

	@Override
	public void setPlan(String value) {
		set("plan", value); //$NON-NLS-1$
	}

	@Override
	public Date getIssueDate() {
		return get("issueDate"); //$NON-NLS-1$
	}

	@Override
	public void setIssueDate(Date value) {
		set("issueDate", value); //$NON-NLS-1$
	}

	@Override
	public ProductRef getProduct() {
		return get("product"); //$NON-NLS-1$
	}

	@Override
	public void setProduct(ProductRef value) {
		set("product", value); //$NON-NLS-1$
	}

	@Override
	public ValidityPeriodClosed getValid() {
		return get("valid"); //$NON-NLS-1$
	}

	@Override
	public void setValid(ValidityPeriodClosed value) {
		set("valid", value); //$NON-NLS-1$
	}

	@Override
	public Signature getSignature() {
		return get("signature"); //$NON-NLS-1$
	}

	@Override
	public void setSignature(Signature value) {
		set("signature", value); //$NON-NLS-1$
	}

}
