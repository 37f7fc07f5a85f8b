/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.passage.lic.licenses.model.api.Signature;
import org.eclipse.passage.lic.licenses.model.api.SignatureAttribute;

public final class SignatureImpl extends LicensesObject implements Signature {

	SignatureImpl() {
		super("Signature"); //$NON-NLS-1$
	}

	@Override
	public EList<SignatureAttribute> getAttributes() {
		return get("attributes"); //$NON-NLS-1$
	}

	@Override
	public Signature getParent() {
		return get("parent"); //$NON-NLS-1$
	}

	@Override
	public void setParent(Signature value) {
		set("parent", value); //$NON-NLS-1$
	}

}
