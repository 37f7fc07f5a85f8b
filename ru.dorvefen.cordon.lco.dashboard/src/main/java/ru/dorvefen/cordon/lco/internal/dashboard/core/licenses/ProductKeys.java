/*
 * Reads a product version's keys from the workspace key store. Both methods first ask the keys
 * whether a pair exists for the product identifier and version number, and fail with the same
 * no-keys message when it does not. The private key comes from parsing the located key pair model;
 * the public key comes from a workspace key keeper for that product and number.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.KeyKeeper;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.eclipse.passage.lic.internal.emf.EObjectFromBytes;

import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.workspace.WorkspaceKeyKeepers;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * The keys of a product version: the private key read from the key pair model file of the
 * workspace's keys folder, the public key file beside it.
 */
public final class ProductKeys {

	private final Keys keys;

	public ProductKeys(Keys keys) {
		this.keys = keys;
	}

	public byte[] privateKey(ProductVersion version) throws LicensingException {
		String product = version.getProduct().getIdentifier();
		String number = version.getVersion();
		// Built up front so that the missing-pair check and the blank-key case throw the very same
		// exception object.
		LicensingException none = none(version);
		if (keys.existing(product, number, version).isEmpty()) {
			throw none;
		}
		KeyPair pair;
		try {
			pair = (KeyPair) new EObjectFromBytes(keys.located(product, number, version).content(),
					KeysPackage.eINSTANCE.getKeyPair()).get();
		} catch (LicensingException e) {
			throw e;
		} catch (Exception e) {
			throw new LicensingException(String.format(Messages.Issue_no_keys, product, number), e);
		}
		// A null or blank value counts as no key; otherwise its characters become US-ASCII bytes.
		return Optional.ofNullable(pair.getScr()).filter(scr -> !scr.isBlank())
				.map(scr -> scr.getBytes(StandardCharsets.US_ASCII)).orElseThrow(() -> none);
	}

	/**
	 * The public key as the product keeps it.
	 */
	public KeyKeeper publicKey(ProductVersion version) throws LicensingException {
		String product = version.getProduct().getIdentifier();
		String number = version.getVersion();
		if (keys.existing(product, number, version).isEmpty()) {
			throw none(version);
		}
		return new WorkspaceKeyKeepers(keys, version).apply(new BaseLicensedProduct(product, number));
	}

	private LicensingException none(ProductVersion version) {
		return new LicensingException(
				String.format(Messages.Issue_no_keys, version.getProduct().getIdentifier(), version.getVersion()));
	}

}
