/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.passage.lic.licenses.model.api.ProductRef;

public final class ProductRefImpl extends LicensesObject implements ProductRef {

	ProductRefImpl() {
		super("ProductRef"); //$NON-NLS-1$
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
	public String getVersion() {
		return get("version"); //$NON-NLS-1$
	}

	@Override
	public void setVersion(String value) {
		set("version", value); //$NON-NLS-1$
	}

}
