/*
 * Tests the product key service against a FilesGear rooted in a temporary folder. A first call
 * writes the public key, private key and key pair model files; the model's key texts and product
 * reference must match the files, and the keys must work together under the version password. A
 * second call must be refused with a message naming the existing pair file, and the public key
 * must be left unchanged. A version with no number must be refused with an error and nothing
 * written.
 */
package ru.dorvefen.cordon.lco.products.internal.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.bc.BcStreamCodec;
import org.eclipse.passage.lic.internal.emf.EObjectFromBytes;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.lco.internal.gear.LcoGearAvailable;
import ru.dorvefen.cordon.lco.products.core.ProductVersionPassword;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;
import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsFactory;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

final class LcoOperatorProductServiceTest {

	/**
	 * Used both to build the model and to find the written files through keyFile, so both sides
	 * name the same paths.
	 */
	private static final String PRODUCT = "test.keys.product"; //$NON-NLS-1$
	private static final String VERSION = "1.0.0"; //$NON-NLS-1$

	@TempDir
	Path folder;

	@Test
	void keysAreMadeOnceForAVersion() throws Exception {
		LcoOperatorProductService service = new LcoOperatorProductService(gear());
		ProductVersion version = version();

		IStatus created = service.createProductKeys(version);
		assertTrue(created.isOK(), created::toString);
		byte[] pub = Files.readAllBytes(file(new PassageFileExtension.PublicKey()));
		byte[] scr = Files.readAllBytes(file(new PassageFileExtension.PrivateKey()));
		// The pairs file is parsed as a KeyPair straight from its bytes, with no resource set.
		KeyPair pair = (KeyPair) new EObjectFromBytes(Files.readAllBytes(file(FilesGear.pairs)),
				KeysPackage.eINSTANCE.getKeyPair()).get();
		assertEquals(new String(pub, StandardCharsets.US_ASCII), pair.getPub());
		assertEquals(new String(scr, StandardCharsets.US_ASCII), pair.getScr());
		assertEquals(PRODUCT, pair.getProduct().getIdentifier());
		assertEquals(VERSION, pair.getProduct().getVersion());
		// Shows that the private key as written opens with the version password and matches the
		// public key as written.
		assertSignedAndVerified(scr, pub);

		IStatus again = service.createProductKeys(version);
		assertFalse(again.isOK());
		// The service puts the existing value into the message, and the test expects that value to
		// be the pair file's path.
		assertTrue(again.getMessage().contains(file(FilesGear.pairs).toString()), again::getMessage);
		// The public key must be byte-equal to the first run's, which shows the refusal came
		// before any write.
		assertArrayEquals(pub, Files.readAllBytes(file(new PassageFileExtension.PublicKey())));
	}

	@Test
	void versionWithoutNumberGetsNoKeys() throws IOException {
		ProductVersion version = version();
		// Setting null clears the number, which the service checks before touching the workspace.
		version.eSet(ProductsPackage.eINSTANCE.getProductVersion_Version(), null);
		IStatus refused = new LcoOperatorProductService(gear()).createProductKeys(version);
		assertEquals(IStatus.ERROR, refused.getSeverity());
		// The listing is closed by try-with-resources; a count of zero means the refusal wrote
		// nothing, not even a folder.
		try (var written = Files.list(folder)) {
			assertEquals(0, written.count());
		}
	}

	/**
	 * The private key opens with the version's password and signs what the public key verifies.
	 */
	private void assertSignedAndVerified(byte[] scr, byte[] pub) throws Exception {
		// Encoding signs the content with the private key opened by the version password, and
		// decoding checks it with the public key; equal bytes prove that the pair and the password
		// belong together.
		StreamCodec codec = new BcStreamCodec(() -> null);
		byte[] content = "content".getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$
		ByteArrayOutputStream signed = new ByteArrayOutputStream();
		codec.encode(new ByteArrayInputStream(content), signed, new ByteArrayInputStream(scr), PRODUCT,
				new ProductVersionPassword(PRODUCT, VERSION).get());
		ByteArrayOutputStream read = new ByteArrayOutputStream();
		codec.decode(new ByteArrayInputStream(signed.toByteArray()), read, new ByteArrayInputStream(pub));
		assertArrayEquals(content, read.toByteArray());
	}

	/**
	 * The product holds the identifier and the version holds the number; adding the version to the
	 * product's versions gives the service a product to read the identifier from.
	 */
	private ProductVersion version() {
		Product product = ProductsFactory.eINSTANCE.createProduct();
		product.eSet(ProductsPackage.eINSTANCE.getProduct_Identifier(), PRODUCT);
		ProductVersion version = ProductsFactory.eINSTANCE.createProductVersion();
		version.eSet(ProductsPackage.eINSTANCE.getProductVersion_Version(), VERSION);
		product.getProductVersions().add(version);
		return version;
	}

	private FilesGear gear() {
		// Each call builds a new gear on the same folder, so the service and the file lookups
		// agree on paths.
		return new FilesGear(folder, new LcoGearAvailable().get());
	}

	private Path file(PassageFileExtension extension) {
		// The path at which the gear places the file of the given extension for this product and
		// version.
		return gear().keyFile(PRODUCT, VERSION, extension);
	}

}
