/*
 * Checks the file and XML encryption services against keys that the product service creates in a
 * temporary data folder. The first two tests encrypt a source and read it back with the product's
 * public key; the third confirms that a version without keys is refused and no output is left. The
 * XML test decyphers through a key keeper built over the public key file.
 */
package ru.dorvefen.cordon.lco.dashboard.core.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.decoded;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.gear;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.version;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.versionWithKeys;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.io.KeyKeeper;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.ltk.base.cypher.MD5R2Hashes;
import ru.dorvefen.cordon.ltk.base.cypher.XmlDocumentPartialDecyphering;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

final class EncryptServicesTest {

	private static final String PRODUCT = "test.encrypt.product"; //$NON-NLS-1$
	private static final String VERSION = "1.0.0"; //$NON-NLS-1$

	/**
	 * JUnit makes a new empty folder for each test; it serves as the gear's data folder and holds
	 * the sources, and the outputs are expected beside them.
	 */
	@TempDir
	Path folder;

	@Test
	void encryptedFileDecodesWithTheProductPublicKey() throws Exception {
		FilesGear gear = gear(folder);
		ProductVersion version = versionWithKeys(gear, PRODUCT, VERSION);
		byte[] content = "mode=fast\n".getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$
		Path source = Files.write(folder.resolve("settings.properties"), content); //$NON-NLS-1$
		// The service is given a source listing only this version, the same one the request names.
		EncryptFileService service = new EncryptFileService(() -> List.of(version), gear);

		Path encrypted = service.apply(new EncryptFileRequest(source.toFile(), version));
		// Encrypting the same source again does not overwrite the first output: the second name
		// gains a -2 suffix.
		Path again = service.apply(new EncryptFileRequest(source.toFile(), version));

		assertEquals(folder.resolve("settings.properties.encrypted"), encrypted); //$NON-NLS-1$
		assertEquals(folder.resolve("settings.properties.encrypted-2"), again); //$NON-NLS-1$
		assertArrayEquals(content, decoded(gear, PRODUCT, VERSION, encrypted));
		// Encryption must leave the source file unchanged.
		assertArrayEquals(content, Files.readAllBytes(source));
	}

	@Test
	void encryptedXmlDecyphersBack() throws Exception {
		FilesGear gear = gear(folder);
		ProductVersion version = versionWithKeys(gear, PRODUCT, VERSION);
		Path source = Files.writeString(folder.resolve("config.xml"), //$NON-NLS-1$
				"<config><option name='mode' value='fast'/></config>"); //$NON-NLS-1$

		Path encrypted = new EncryptXmlService(() -> List.of(version), gear)
				.apply(new EncryptXmlRequest(source.toFile(), version, new MD5R2Hashes()));

		// The output keeps the .xml extension after the encrypted marker, so config.xml becomes
		// config.encrypted.xml.
		assertEquals(folder.resolve("config.encrypted.xml"), encrypted); //$NON-NLS-1$
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(encrypted.toFile());
		Element option = (Element) document.getElementsByTagName("option").item(0); //$NON-NLS-1$
		// In the written file the value must differ from the plain text; decyphering the parsed
		// document in place with the public key and the same hash must then restore it, with the
		// name still mode.
		assertNotEquals("fast", option.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
		new XmlDocumentPartialDecyphering(keeper(gear), new MD5R2Hashes(), (attribute, element) -> false)
				.apply(document);
		assertEquals("mode", option.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("fast", option.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void versionWithoutKeysIsRefused() throws Exception {
		FilesGear gear = gear(folder);
		ProductVersion version = version(PRODUCT, VERSION);
		Path source = Files.writeString(folder.resolve("config.xml"), "<config/>"); //$NON-NLS-1$ //$NON-NLS-2$

		// Both services fail with CoreException when the version has no key pair.
		assertThrows(CoreException.class, () -> new EncryptFileService(() -> List.of(version), gear)
				.apply(new EncryptFileRequest(source.toFile(), version)));
		assertThrows(CoreException.class, () -> new EncryptXmlService(() -> List.of(version), gear)
				.apply(new EncryptXmlRequest(source.toFile(), version, new MD5R2Hashes())));
		// The folder must then hold only the source, so neither building the gear nor the refused
		// requests may leave a file there.
		try (var files = Files.list(folder)) {
			assertEquals(List.of(source), files.toList());
		}
	}

	/**
	 * Gives the decyphering the public key that the product service wrote for this product and
	 * version, read afresh into memory on each call.
	 */
	private KeyKeeper keeper(FilesGear gear) {
		return new KeyKeeper() {

			@Override
			public LicensedProduct id() {
				return new BaseLicensedProduct(PRODUCT, VERSION);
			}

			@Override
			public InputStream productPublicKey() {
				try {
					return new ByteArrayInputStream(
							Files.readAllBytes(gear.keyFile(PRODUCT, VERSION, new PassageFileExtension.PublicKey())));
				} catch (IOException e) {
					// The interface method declares no checked exception, so a read failure
					// surfaces unchecked and fails the test.
					throw new IllegalStateException(e);
				}
			}

		};
	}

}
