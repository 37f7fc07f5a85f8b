package ru.dorvefen.cordon.lco.dashboard.core.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
import org.eclipse.passage.lic.bc.BcStreamCodec;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.IssuingGear;
import ru.dorvefen.cordon.lco.products.internal.core.LcoOperatorProductService;
import ru.dorvefen.cordon.ltk.base.cypher.MD5R2Hashes;
import ru.dorvefen.cordon.ltk.base.cypher.XmlDocumentPartialDecyphering;
import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsFactory;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

final class EncryptServicesTest {

	private static final String PRODUCT = "test.encrypt.product"; //$NON-NLS-1$
	private static final String VERSION = "1.0.0"; //$NON-NLS-1$

	@TempDir
	Path folder;

	@Test
	void encryptedFileDecodesWithTheProductPublicKey() throws Exception {
		IssuingGear gear = new IssuingGear(folder);
		ProductVersion version = versionWithKeys(gear);
		byte[] content = "mode=fast\n".getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$
		Path source = Files.write(folder.resolve("settings.properties"), content); //$NON-NLS-1$
		EncryptFileService service = new EncryptFileService(() -> List.of(version), gear);

		Path encrypted = service.apply(new EncryptFileRequest(source.toFile(), version));
		Path again = service.apply(new EncryptFileRequest(source.toFile(), version));

		assertEquals(folder.resolve("settings.properties.encrypted"), encrypted); //$NON-NLS-1$
		assertEquals(folder.resolve("settings.properties.encrypted-2"), again); //$NON-NLS-1$
		ByteArrayOutputStream decoded = new ByteArrayOutputStream();
		new BcStreamCodec(() -> null).decode(Files.newInputStream(encrypted), decoded, publicKey(gear));
		assertArrayEquals(content, decoded.toByteArray());
		assertArrayEquals(content, Files.readAllBytes(source));
	}

	@Test
	void encryptedXmlDecyphersBack() throws Exception {
		IssuingGear gear = new IssuingGear(folder);
		ProductVersion version = versionWithKeys(gear);
		Path source = Files.writeString(folder.resolve("config.xml"), //$NON-NLS-1$
				"<config><option name='mode' value='fast'/></config>"); //$NON-NLS-1$

		Path encrypted = new EncryptXmlService(() -> List.of(version), gear)
				.apply(new EncryptXmlRequest(source.toFile(), version, new MD5R2Hashes()));

		assertEquals(folder.resolve("config.encrypted.xml"), encrypted); //$NON-NLS-1$
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(encrypted.toFile());
		Element option = (Element) document.getElementsByTagName("option").item(0); //$NON-NLS-1$
		assertNotEquals("fast", option.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
		new XmlDocumentPartialDecyphering(keeper(gear), new MD5R2Hashes(), (attribute, element) -> false)
				.apply(document);
		assertEquals("mode", option.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("fast", option.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void versionWithoutKeysIsRefused() throws Exception {
		IssuingGear gear = new IssuingGear(folder);
		ProductVersion version = version();
		Path source = Files.writeString(folder.resolve("config.xml"), "<config/>"); //$NON-NLS-1$ //$NON-NLS-2$

		assertThrows(CoreException.class, () -> new EncryptFileService(() -> List.of(version), gear)
				.apply(new EncryptFileRequest(source.toFile(), version)));
		assertThrows(CoreException.class, () -> new EncryptXmlService(() -> List.of(version), gear)
				.apply(new EncryptXmlRequest(source.toFile(), version, new MD5R2Hashes())));
		try (var files = Files.list(folder)) {
			assertEquals(List.of(source), files.toList());
		}
	}

	private InputStream publicKey(IssuingGear gear) throws Exception {
		return new ByteArrayInputStream(
				Files.readAllBytes(gear.keyFile(PRODUCT, VERSION, new PassageFileExtension.PublicKey())));
	}

	private KeyKeeper keeper(IssuingGear gear) {
		return new KeyKeeper() {

			@Override
			public LicensedProduct id() {
				return new BaseLicensedProduct(PRODUCT, VERSION);
			}

			@Override
			public InputStream productPublicKey() {
				try {
					return publicKey(gear);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}

		};
	}

	private ProductVersion versionWithKeys(IssuingGear gear) {
		ProductVersion version = version();
		assertTrue(new LcoOperatorProductService(gear).createProductKeys(version).isOK());
		return version;
	}

	private ProductVersion version() {
		Product product = ProductsFactory.eINSTANCE.createProduct();
		product.eSet(ProductsPackage.eINSTANCE.getProduct_Identifier(), PRODUCT);
		ProductVersion version = ProductsFactory.eINSTANCE.createProductVersion();
		version.eSet(ProductsPackage.eINSTANCE.getProductVersion_Version(), VERSION);
		product.getProductVersions().add(version);
		return version;
	}

}
