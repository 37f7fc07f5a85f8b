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
import java.util.Optional;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironmentRegistry;
import org.eclipse.passage.lic.api.io.HashesRegistry;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.base.io.FileNameFromLicensedProduct;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.bc.BcStreamCodec;
import org.eclipse.passage.lic.internal.emf.EObjectFromBytes;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.Agreements;
import ru.dorvefen.cordon.lco.api.workspace.Features;
import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.LicensePacks;
import ru.dorvefen.cordon.lco.api.workspace.Licenses;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.Products;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.api.workspace.ResourceType;
import ru.dorvefen.cordon.lco.api.workspace.Users;
import ru.dorvefen.cordon.lco.products.core.ProductVersionPassword;
import ru.dorvefen.cordon.lco.workspace.KnownKeys;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;
import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsFactory;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

final class LcoOperatorProductServiceTest {

	private static final String PRODUCT = "test.keys.product"; //$NON-NLS-1$
	private static final String VERSION = "1.0.0"; //$NON-NLS-1$

	@TempDir
	Path folder;

	@Test
	void keysAreMadeOnceForAVersion() throws Exception {
		LcoOperatorProductService service = new LcoOperatorProductService(new KeysFolderGear(folder));
		ProductVersion version = version();

		IStatus created = service.createProductKeys(version);
		assertTrue(created.isOK(), created::toString);
		byte[] pub = Files.readAllBytes(file(new PassageFileExtension.PublicKey()));
		byte[] scr = Files.readAllBytes(file(new PassageFileExtension.PrivateKey()));
		KeyPair pair = (KeyPair) new EObjectFromBytes(Files.readAllBytes(file(KeysFolderGear.pairs)),
				KeysPackage.eINSTANCE.getKeyPair()).get();
		assertEquals(new String(pub, StandardCharsets.US_ASCII), pair.getPub());
		assertEquals(new String(scr, StandardCharsets.US_ASCII), pair.getScr());
		assertEquals(PRODUCT, pair.getProduct().getIdentifier());
		assertEquals(VERSION, pair.getProduct().getVersion());
		assertSignedAndVerified(scr, pub);

		IStatus again = service.createProductKeys(version);
		assertFalse(again.isOK());
		assertTrue(again.getMessage().contains(file(KeysFolderGear.pairs).toString()), again::getMessage);
		assertArrayEquals(pub, Files.readAllBytes(file(new PassageFileExtension.PublicKey())));
	}

	@Test
	void versionWithoutNumberGetsNoKeys() throws IOException {
		ProductVersion version = version();
		version.eSet(ProductsPackage.eINSTANCE.getProductVersion_Version(), null);
		IStatus refused = new LcoOperatorProductService(new KeysFolderGear(folder)).createProductKeys(version);
		assertEquals(IStatus.ERROR, refused.getSeverity());
		try (var written = Files.list(folder)) {
			assertEquals(0, written.count());
		}
	}

	/**
	 * The private key opens with the version's password and signs what the public key verifies.
	 */
	private void assertSignedAndVerified(byte[] scr, byte[] pub) throws Exception {
		StreamCodec codec = new BcStreamCodec(() -> null);
		byte[] content = "content".getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$
		ByteArrayOutputStream signed = new ByteArrayOutputStream();
		codec.encode(new ByteArrayInputStream(content), signed, new ByteArrayInputStream(scr), PRODUCT,
				new ProductVersionPassword(PRODUCT, VERSION).get());
		ByteArrayOutputStream read = new ByteArrayOutputStream();
		codec.decode(new ByteArrayInputStream(signed.toByteArray()), read, new ByteArrayInputStream(pub));
		assertArrayEquals(content, read.toByteArray());
	}

	private ProductVersion version() {
		Product product = ProductsFactory.eINSTANCE.createProduct();
		product.eSet(ProductsPackage.eINSTANCE.getProduct_Identifier(), PRODUCT);
		ProductVersion version = ProductsFactory.eINSTANCE.createProductVersion();
		version.eSet(ProductsPackage.eINSTANCE.getProductVersion_Version(), VERSION);
		product.getProductVersions().add(version);
		return version;
	}

	private Path file(PassageFileExtension extension) {
		return KeysFolderGear.file(folder, PRODUCT, VERSION, extension);
	}

	/**
	 * Test gear keeping key files in a plain folder, named as the workspace names them; its codec
	 * is the one the operator gear gives.
	 */
	private static final class KeysFolderGear implements OperatorGearSupplier, OperatorGear, OperatorWorkspace, Keys {

		static final PassageFileExtension pairs = () -> '.' + Keys.xmi.id();

		private final Path folder;

		KeysFolderGear(Path folder) {
			this.folder = folder;
		}

		static Path file(Path folder, String product, String version, PassageFileExtension extension) {
			return folder.resolve(product).resolve(version)
					.resolve(new FileNameFromLicensedProduct(product, version, extension).get());
		}

		@Override
		public OperatorGear get() {
			return this;
		}

		@Override
		public OperatorWorkspace workspace() {
			return this;
		}

		@Override
		public Optional<StreamCodec> codec(LicensedProduct product) {
			return Optional.of(new BcStreamCodec(() -> product));
		}

		@Override
		public Keys keys() {
			return this;
		}

		@Override
		public Optional<String> existing(String product, String version, EObject employing) {
			return Optional.of(file(folder, product, version, pairs)).filter(Files::exists).map(Path::toString);
		}

		@Override
		public ResourceHandle located(String product, String version, EObject employing) {
			return new FileHandle(file(folder, product, version, pairs), Keys.xmi);
		}

		@Override
		public ResourceHandle locatedPub(String product, String version, EObject employing) {
			return new FileHandle(file(folder, product, version, new PassageFileExtension.PublicKey()), Keys.pub);
		}

		@Override
		public ResourceHandle locatedScr(String product, String version, EObject employing) {
			return new FileHandle(file(folder, product, version, new PassageFileExtension.PrivateKey()),
					KnownKeys.scr);
		}

		@Override
		public HashesRegistry hashes() {
			throw new UnsupportedOperationException();
		}

		@Override
		public RuntimeEnvironmentRegistry environments() {
			throw new UnsupportedOperationException();
		}

		@Override
		public ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry authExpressionMarshappers() {
			throw new UnsupportedOperationException();
		}

		@Override
		public EditingDomainSource editingDomainSource() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Features features() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Products products() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Agreements agreements() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Licenses licenses() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Users users() {
			throw new UnsupportedOperationException();
		}

		@Override
		public LicensePacks licensePacks() {
			throw new UnsupportedOperationException();
		}

	}

	private record FileHandle(Path file, ResourceType type) implements ResourceHandle {

		@Override
		public String info() {
			return file.toString();
		}

		@Override
		public void write(byte[] content) throws IOException {
			Files.createDirectories(file.getParent());
			Files.write(file, content);
		}

		@Override
		public byte[] content() throws IOException {
			return Files.readAllBytes(file);
		}

		@Override
		public String uri() {
			return URI.createFileURI(file.toString()).toString();
		}

	}

}
