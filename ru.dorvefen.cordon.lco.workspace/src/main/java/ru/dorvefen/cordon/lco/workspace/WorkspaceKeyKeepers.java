package ru.dorvefen.cordon.lco.workspace;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.function.Function;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.KeyKeeper;

import ru.dorvefen.cordon.lco.api.workspace.Keys;

/**
 * Supplies key keepers that read product public keys from the workspace: the public key file of
 * the product version, in the keys folder of the data project of the employing object.
 */
public final class WorkspaceKeyKeepers implements Function<LicensedProduct, KeyKeeper> {

	private final Keys keys;
	private final EObject employing;

	public WorkspaceKeyKeepers(Keys keys, EObject employing) {
		this.keys = keys;
		this.employing = employing;
	}

	/**
	 * Holds no key data; each productPublicKey call opens a fresh stream of the key file.
	 */
	private final class KeysUnderWorkspace implements KeyKeeper {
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
			try {
				return new ByteArrayInputStream(
						keys.locatedPub(product.identifier(), product.version(), employing).content());
			} catch (Exception e) {
				throw new LicensingException(String.format("Public key of %s %s is not read", //$NON-NLS-1$
						product.identifier(), product.version()), e);
			}
		}
	}

	@Override
	public KeyKeeper apply(LicensedProduct product) {
		return new KeysUnderWorkspace(product);
	}
}
