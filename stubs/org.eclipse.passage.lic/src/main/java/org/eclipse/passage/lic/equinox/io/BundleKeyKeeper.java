// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.equinox.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.KeyKeeper;
import org.eclipse.passage.lic.base.io.FileNameFromLicensedProduct;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.osgi.framework.Bundle;

/**
 * The product's public key, kept at the root of a bundle under the name
 * {@link FileNameFromLicensedProduct} gives with {@link PassageFileExtension.PublicKey}
 */
public final class BundleKeyKeeper implements KeyKeeper {

	private final Supplier<LicensedProduct> product;
	private final Bundle bundle;

	public BundleKeyKeeper(Supplier<LicensedProduct> product, Bundle bundle) {
		this.product = product;
		this.bundle = bundle;
	}

	@Override
	public LicensedProduct id() {
		return product.get();
	}

	@Override
	public InputStream productPublicKey() throws LicensingException {
		String name = new FileNameFromLicensedProduct(product.get().identifier(), product.get().version(),
				new PassageFileExtension.PublicKey()).get();
		URL entry = Optional.ofNullable(bundle).map(b -> b.getEntry(name)).orElseThrow(
				() -> new LicensingException(String.format("Public key %s is not found", name))); //$NON-NLS-1$
		try {
			return entry.openStream();
		} catch (IOException e) {
			throw new LicensingException(String.format("Public key %s is not read", name), e); //$NON-NLS-1$
		}
	}

}
