/*
 * Tests that LcoConvertLicenseService turns a signed licence back into its open form. Each test
 * builds a files gear in a temporary folder and creates product version keys with the Issuing
 * helpers. It serializes a licence pack to XMI, signs those bytes with BcStreamCodec and a
 * version's private key, and passes the signed file to the service. The first test expects the
 * open bytes written under the issued folder, in the licence's own directory. The second signs
 * with another version's key and expects one severe diagnostic and no issued folder.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.gear;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.versionWithKeys;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.bc.BcStreamCodec;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.lco.dashboard.core.licenses.convert.BaseConvertLicenseRequest;
import ru.dorvefen.cordon.lco.products.core.ProductVersionPassword;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

final class LcoConvertLicenseServiceTest {

	/**
	 * The key files, the pack's product reference and the codec's licensed product all use this
	 * identifier, so it must match across all three for the key lookup to work.
	 */
	private static final String PRODUCT = "test.convert.product"; //$NON-NLS-1$

	/**
	 * JUnit makes a fresh directory for each test, so the gear's files and the signed file never
	 * carry over between tests.
	 */
	@TempDir
	Path folder;

	@Test
	void signedLicenceIsWrittenOpenIntoItsDestination() throws Exception {
		FilesGear gear = gear(folder);
		ProductVersion version = versionWithKeys(gear, PRODUCT, "1.0.0"); //$NON-NLS-1$
		PersonalLicensePack pack = pack("1.0.0"); //$NON-NLS-1$
		// These open bytes are the reference: the converted file must equal them byte for byte.
		byte[] open = new XmiBytes().of(pack);
		// Signed with the 1.0.0 private key, the same version the pack names, so the key pair
		// matches.
		Path signed = signed(gear, "1.0.0", open); //$NON-NLS-1$
		// The supplier gives the only product versions the service can look keys up for, here just
		// 1.0.0.
		LcoConvertLicenseService service = new LcoConvertLicenseService(gear, () -> List.of(version));

		// The request converts from the service's current format to its first supported format,
		// naming the signed file by its path string.
		ServiceInvocationResult<String> result = service.convert(new BaseConvertLicenseRequest(pack,
				service.currentFormat(), service.supportedFormats().get(0), signed.toString()));

		assertTrue(result.diagnostic().severe().isEmpty(), result.diagnostic().severe()::toString);
		Path converted = Path.of(result.data().get());
		// Expected layout: issued folder, then product, then version 1.0.0, then licence id lic-1,
		// then a lic folder, then the file lic-1.lic, named after the licence identifier.
		assertEquals(gear.issued().resolve(PRODUCT).resolve("1.0.0").resolve("lic-1").resolve("lic") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.resolve("lic-1.lic"), converted); //$NON-NLS-1$
		assertArrayEquals(open, Files.readAllBytes(converted));
	}

	@Test
	void licenceSignedWithAnotherKeyIsRefused() throws Exception {
		FilesGear gear = gear(folder);
		ProductVersion version = versionWithKeys(gear, PRODUCT, "1.0.0"); //$NON-NLS-1$
		// Keys for 2.0.0 exist in the gear, but the service is given only version 1.0.0.
		versionWithKeys(gear, PRODUCT, "2.0.0"); //$NON-NLS-1$
		PersonalLicensePack pack = pack("1.0.0"); //$NON-NLS-1$
		// The pack still names version 1.0.0, but its bytes are signed with the 2.0.0 private key,
		// so they do not match the keys of the version the pack names.
		Path signed = signed(gear, "2.0.0", new XmiBytes().of(pack)); //$NON-NLS-1$
		LcoConvertLicenseService service = new LcoConvertLicenseService(gear, () -> List.of(version));

		ServiceInvocationResult<String> result = service.convert(new BaseConvertLicenseRequest(pack,
				service.currentFormat(), service.supportedFormats().get(0), signed.toString()));

		assertEquals(1, result.diagnostic().severe().size());
		assertTrue(result.data().isEmpty());
		// After a refusal, not even the issued folder has been created.
		assertFalse(Files.exists(gear.issued()));
	}

	/**
	 * Encodes the content with the private key file of the given product version and that
	 * version's ProductVersionPassword. It writes the result to lic-1.licen in the temporary
	 * folder and returns that path.
	 */
	private Path signed(FilesGear gear, String version, byte[] content) throws Exception {
		ByteArrayOutputStream signed = new ByteArrayOutputStream();
		new BcStreamCodec(() -> new BaseLicensedProduct(PRODUCT, version)).encode(new ByteArrayInputStream(content),
				signed,
				new ByteArrayInputStream(
						Files.readAllBytes(gear.keyFile(PRODUCT, version, new PassageFileExtension.PrivateKey()))),
				PRODUCT, new ProductVersionPassword(PRODUCT, version).get());
		return Files.write(folder.resolve("lic-1.licen"), signed.toByteArray()); //$NON-NLS-1$
	}

	/**
	 * A minimal pack: licence lic-1 for PRODUCT at the given version. The licence identifier
	 * becomes the folder and file name that the first test checks.
	 */
	private PersonalLicensePack pack(String version) {
		ProductRef product = LicensesFactory.eINSTANCE.createProductRef();
		product.setIdentifier(PRODUCT);
		product.setVersion(version);
		PersonalLicenseRequisites license = LicensesFactory.eINSTANCE.createPersonalLicenseRequisites();
		license.setIdentifier("lic-1"); //$NON-NLS-1$
		license.setProduct(product);
		PersonalLicensePack pack = LicensesFactory.eINSTANCE.createPersonalLicensePack();
		pack.setLicense(license);
		return pack;
	}

}
