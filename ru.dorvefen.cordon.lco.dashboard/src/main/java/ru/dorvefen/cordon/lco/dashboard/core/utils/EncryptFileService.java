package ru.dorvefen.cordon.lco.dashboard.core.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.base.BaseLicensedProduct;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.FrameworkGear;
import ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.ProductKeys;
import ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.RegisteredVersion;
import ru.dorvefen.cordon.lco.products.core.OperatorProductService;
import ru.dorvefen.cordon.lco.products.core.ProductVersionPassword;
import ru.dorvefen.cordon.ltk.lic.products.model.ProductRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * Encodes a whole file for a product version as licences are encoded: signed with the version's
 * private key through the gear's codec, so that the product decodes it with its public key. The
 * result is a new file beside the source.
 */
public final class EncryptFileService {

	private final ProductRegistry products;
	private final OperatorGearSupplier gear;

	/**
	 * The product service makes the keys; encoding only reads them, through the gear of the running
	 * framework.
	 */
	public EncryptFileService(ProductRegistry products, OperatorProductService operator) {
		this(products, new FrameworkGear());
	}

	public EncryptFileService(ProductRegistry products, OperatorGearSupplier gear) {
		this.products = products;
		this.gear = gear;
	}

	public Path apply(EncryptFileRequest request) throws CoreException {
		Path source = request.source().toPath();
		try {
			OperatorGear equipment = gear.get();
			// The request's version is looked up in the registry before keys and codec are picked.
			ProductVersion version = new RegisteredVersion(products).get(request.version());
			LicensedProduct product = new BaseLicensedProduct(version.getProduct().getIdentifier(),
					version.getVersion());
			byte[] key = new ProductKeys(equipment.workspace().keys()).privateKey(version);
			// With no codec for the product, the error names its identifier and version.
			StreamCodec codec = equipment.codec(product).orElseThrow(() -> new LicensingException(
					String.format(Messages.Encrypt_no_codec, product.identifier(), product.version())));
			// Encoding goes to memory first, so a failure leaves no partial file beside the
			// source.
			ByteArrayOutputStream encoded = new ByteArrayOutputStream();
			try (InputStream input = Files.newInputStream(source)) {
				// The key is handed to the codec as a stream over the private key bytes.
				codec.encode(input, encoded, new ByteArrayInputStream(key), product.identifier(),
						new ProductVersionPassword(product.identifier(), product.version()).get());
			}
			// false: the extension is not kept, so "a.lic" gives "a.lic.encrypted".
			return new NewFileBeside(source, false).write(encoded.toByteArray());
		} catch (LicensingException | IOException | RuntimeException e) {
			throw new CoreException(
					Status.error(String.format(Messages.EncryptFileService_failed, source, e.getMessage()), e));
		}
	}

}
