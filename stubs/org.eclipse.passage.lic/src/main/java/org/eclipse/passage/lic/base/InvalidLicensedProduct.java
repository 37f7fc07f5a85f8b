// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base;

import org.eclipse.passage.lic.api.LicensedProduct;

/**
 * A product no licence is ever issued for: its identifier is not a valid product identifier.
 */
public final class InvalidLicensedProduct implements LicensedProduct {

	@Override
	public String identifier() {
		return "<invalid product>"; //$NON-NLS-1$
	}

	@Override
	public String version() {
		return "0.0.0"; //$NON-NLS-1$
	}

}
