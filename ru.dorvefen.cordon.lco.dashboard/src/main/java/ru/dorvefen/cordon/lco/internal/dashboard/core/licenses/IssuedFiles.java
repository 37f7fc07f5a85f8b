package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.StreamCodec;

import ru.dorvefen.cordon.lco.products.core.ProductVersionPassword;

/**
 * The folder an issued pack's files go to; encoded files are signed with the product version's
 * private key, which opens with the version's password.
 */
final class IssuedFiles {

	private final Path residence;
	private final LicensedProduct product;
	private final StreamCodec codec;
	private final byte[] key;

	IssuedFiles(Path residence, LicensedProduct product, StreamCodec codec, byte[] key) {
		this.residence = residence;
		this.product = product;
		this.codec = codec;
		this.key = key;
	}

	Path plain(String name, byte[] content) throws LicensingException {
		Path file = residence.resolve(name);
		try {
			// The folder is created on the first write. An existing folder is left as it is.
			Files.createDirectories(residence);
			// With the default options an existing file of the same name is replaced.
			Files.write(file, content);
		} catch (IOException e) {
			throw new LicensingException(String.format("Failed to write %s", file), e); //$NON-NLS-1$
		}
		return file;
	}

	Path encoded(String name, byte[] content) throws LicensingException {
		ByteArrayOutputStream encoded = new ByteArrayOutputStream();
		// Encoding happens in memory before anything is written, so a failing encode leaves no
		// file behind.
		codec.encode(new ByteArrayInputStream(content), encoded, new ByteArrayInputStream(key), product.identifier(),
				new ProductVersionPassword(product.identifier(), product.version()).get());
		return plain(name, encoded.toByteArray());
	}

	/**
	 * Lets the running workspace see the files written past it.
	 */
	void refresh() {
		new WorkspaceRefresh(residence).run();
	}

}
