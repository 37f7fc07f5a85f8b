// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.io;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;

/**
 * The folder that holds a product's licence files and accepted agreements:
 * {@code <user.home>/.passage/<product identifier>/<product version>}.
 */
public final class UserHomeProductResidence implements Supplier<Path> {

	private final LicensedProduct product;

	public UserHomeProductResidence(LicensedProduct product) {
		this.product = product;
	}

	@Override
	public Path get() {
		return Paths.get(System.getProperty("user.home"), ".passage", product.identifier(), product.version()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
