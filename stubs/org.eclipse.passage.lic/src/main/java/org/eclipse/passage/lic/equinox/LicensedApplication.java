// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.equinox;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.osgi.framework.Version;

/**
 * The running Eclipse product: its identifier is the product property
 * {@code licensing.product.identifier}, else the product id; its version is the product property
 * {@code licensing.product.version}, else major.minor.micro of the bundle that defines the product.
 */
public final class LicensedApplication {

	public LicensedProduct product() throws LicensingException {
		IProduct product = Platform.getProduct();
		if (product == null) {
			throw new LicensingException("No product is running"); //$NON-NLS-1$
		}
		String identifier = property(product, "licensing.product.identifier", product.getId()); //$NON-NLS-1$
		Version defined = product.getDefiningBundle().getVersion();
		String version = property(product, "licensing.product.version", //$NON-NLS-1$
				String.format("%d.%d.%d", defined.getMajor(), defined.getMinor(), defined.getMicro())); //$NON-NLS-1$
		if (identifier == null) {
			throw new LicensingException("The running product has no identifier"); //$NON-NLS-1$
		}
		return new BaseLicensedProduct(identifier, version);
	}

	private String property(IProduct product, String key, String fallback) {
		String value = product.getProperty(key);
		return value == null || value.isBlank() ? fallback : value;
	}

}
