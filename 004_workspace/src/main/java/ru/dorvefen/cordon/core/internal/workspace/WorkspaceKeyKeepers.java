package ru.dorvefen.cordon.core.internal.workspace;

import java.io.InputStream;
import java.util.function.Function;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.KeyKeeper;
import org.eclipse.passage.loc.internal.products.core.ProductKeys;

/**
 * Supplies key keepers that read product public keys from the workspace.
 */
public final class WorkspaceKeyKeepers implements Function<LicensedProduct, KeyKeeper> {

	/**
	 * Holds no key data; each productPublicKey call opens a fresh stream through ProductKeys.
	 */
	private static final class KeysUnderWorkspace implements KeyKeeper {
		private final LicensedProduct product;

		private KeysUnderWorkspace(LicensedProduct product) {
			this.product = product;
		}

		@Override
		public LicensedProduct id() {
			return product;
		}

		@Override
		public InputStream productPublicKey() throws LicensingException {
			return new ProductKeys(product).pubStream();
		}
	}

	@Override
	public KeyKeeper apply(LicensedProduct product) {
		return new KeysUnderWorkspace(product);
	}
}
