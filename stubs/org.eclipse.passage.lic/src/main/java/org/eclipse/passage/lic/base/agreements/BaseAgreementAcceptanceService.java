// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.agreements;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.agreements.AgreementAcceptanceService;
import org.eclipse.passage.lic.api.agreements.ResolvedAgreement;
import org.eclipse.passage.lic.api.io.HashesRegistry;
import org.eclipse.passage.lic.base.io.UserHomeProductResidence;

/**
 * Marks an accepted agreement with a file named by the hash of its text, in the product folder of
 * the user home: a changed text needs a new acceptance.
 */
public final class BaseAgreementAcceptanceService implements AgreementAcceptanceService {

	private final HashesRegistry hashes;
	private final Supplier<LicensedProduct> product;

	public BaseAgreementAcceptanceService(HashesRegistry hashes, Supplier<LicensedProduct> product) {
		this.hashes = hashes;
		this.product = product;
	}

	@Override
	public boolean accepted(ResolvedAgreement agreement) {
		try {
			return Files.isRegularFile(mark(agreement));
		} catch (LicensingException e) {
			return false;
		}
	}

	@Override
	public void accept(ResolvedAgreement agreement) throws LicensingException {
		Path mark = mark(agreement);
		try {
			Files.createDirectories(mark.getParent());
			Files.write(mark, agreement.path().getBytes());
		} catch (IOException e) {
			throw new LicensingException(String.format("Failed to accept agreement %s", agreement.path()), e); //$NON-NLS-1$
		}
	}

	private Path mark(ResolvedAgreement agreement) throws LicensingException {
		byte[] text;
		try (InputStream content = agreement.content()) {
			text = content.readAllBytes();
		} catch (IOException e) {
			throw new LicensingException(String.format("Failed to read agreement %s", agreement.path()), e); //$NON-NLS-1$
		}
		byte[] hash = hashes.get().services().iterator().next().get(text);
		return new UserHomeProductResidence(product.get()).get().resolve("agreements") //$NON-NLS-1$
				.resolve(HexFormat.of().formatHex(hash));
	}

}
