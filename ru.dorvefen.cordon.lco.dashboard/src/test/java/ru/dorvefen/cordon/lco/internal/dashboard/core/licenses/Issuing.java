/*
 * The helpers are used in a fixed order: a test builds the gear over its data folder first, makes
 * versions, with keys when the code under test needs them, and passes the same gear to decoded,
 * which finds the public key by product identifier and version number.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.bc.BcStreamCodec;

import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.lco.internal.gear.LcoGearAvailable;
import ru.dorvefen.cordon.lco.products.internal.core.LcoOperatorProductService;
import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsFactory;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

/**
 * What the issuing tests share: the operator's gear over a plain data folder, product versions
 * with or without the key pair the product service makes, and decoding with the public key.
 */
public final class Issuing {

	private Issuing() {
	}

	public static FilesGear gear(Path data) {
		return new FilesGear(data, new LcoGearAvailable().get());
	}

	public static ProductVersion version(String identifier, String number) {
		Product product = ProductsFactory.eINSTANCE.createProduct();
		product.eSet(ProductsPackage.eINSTANCE.getProduct_Identifier(), identifier);
		ProductVersion version = ProductsFactory.eINSTANCE.createProductVersion();
		version.eSet(ProductsPackage.eINSTANCE.getProductVersion_Version(), number);
		// The version is attached to its product and nothing else is set; neither object is put in
		// a resource.
		product.getProductVersions().add(version);
		return version;
	}

	public static ProductVersion versionWithKeys(FilesGear gear, String identifier, String number) {
		ProductVersion version = version(identifier, number);
		// Key creation must report OK, otherwise the calling test fails here rather than at a
		// later key lookup.
		assertTrue(new LcoOperatorProductService(gear).createProductKeys(version).isOK());
		return version;
	}

	public static byte[] decoded(FilesGear gear, String identifier, String number, Path encoded)
			throws Exception {
		ByteArrayOutputStream decoded = new ByteArrayOutputStream();
		// Reads the whole encoded file and the public key file into memory and decodes into a byte
		// buffer with the Bouncy Castle stream codec.
		new BcStreamCodec(() -> null).decode(new ByteArrayInputStream(Files.readAllBytes(encoded)), decoded,
				new ByteArrayInputStream(
						Files.readAllBytes(gear.keyFile(identifier, number, new PassageFileExtension.PublicKey()))));
		return decoded.toByteArray();
	}

}
