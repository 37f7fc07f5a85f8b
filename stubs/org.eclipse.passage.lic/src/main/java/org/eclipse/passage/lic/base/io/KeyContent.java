// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.io;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.KeyKeeper;

public final class KeyContent {

	private final KeyKeeper keeper;

	public KeyContent(KeyKeeper keeper) {
		this.keeper = keeper;
	}

	public byte[] get() throws LicensingException {
		try (InputStream key = keeper.productPublicKey()) {
			return key.readAllBytes();
		} catch (IOException e) {
			throw new LicensingException(String.format("Failed to read the public key of %s", keeper.id()), e); //$NON-NLS-1$
		}
	}

}
