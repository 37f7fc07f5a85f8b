/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.SignatureAttribute;

public final class SignatureAttributeImpl extends LicensesObject implements SignatureAttribute {

	SignatureAttributeImpl() {
		super("SignatureAttribute"); //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return get("name"); //$NON-NLS-1$
	}

	@Override
	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	@Override
	public String getValue() {
		return get("value"); //$NON-NLS-1$
	}

	@Override
	public void setValue(String value) {
		set("value", value); //$NON-NLS-1$
	}

}
