// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.equinox.requirements;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.agreements.ResolvedAgreement;
import org.osgi.framework.Bundle;

/**
 * Agreement text kept in a bundle, at a path relative to its root
 */
public final class BundleResidentAgreement implements ResolvedAgreement {

	private final Bundle bundle;
	private final String path;

	public BundleResidentAgreement(Bundle bundle, String path) {
		this.bundle = bundle;
		this.path = path;
	}

	@Override
	public String path() {
		return path;
	}

	@Override
	public InputStream content() throws LicensingException {
		URL entry = Optional.ofNullable(bundle).map(b -> b.getEntry(path))
				.orElseThrow(() -> new LicensingException(String.format("Agreement %s is not found", path))); //$NON-NLS-1$
		try {
			return entry.openStream();
		} catch (IOException e) {
			throw new LicensingException(String.format("Agreement %s is not read", path), e); //$NON-NLS-1$
		}
	}

}
