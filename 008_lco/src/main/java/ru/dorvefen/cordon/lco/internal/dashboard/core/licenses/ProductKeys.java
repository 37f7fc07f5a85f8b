package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.internal.emf.EObjectFromBytes;

import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * The private key of a product version, read from the key pair model file of the workspace's keys
 * folder.
 */
final class ProductKeys {

	private final Keys keys;

	ProductKeys(Keys keys) {
		this.keys = keys;
	}

	byte[] privateKey(ProductVersion version) throws LicensingException {
		String product = version.getProduct().getIdentifier();
		String number = version.getVersion();
		LicensingException none = new LicensingException(String.format(Messages.Issue_no_keys, product, number));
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
		return Optional.ofNullable(pair.getScr()).filter(scr -> !scr.isBlank())
				.map(scr -> scr.getBytes(StandardCharsets.US_ASCII)).orElseThrow(() -> none);
	}

}
