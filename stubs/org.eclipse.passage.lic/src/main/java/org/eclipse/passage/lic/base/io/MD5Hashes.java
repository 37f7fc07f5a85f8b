// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.io;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.Hashes;
import org.eclipse.passage.lic.api.registry.StringServiceId;

public final class MD5Hashes implements Hashes {

	@Override
	public StringServiceId id() {
		return new StringServiceId("MD5"); //$NON-NLS-1$
	}

	@Override
	public byte[] get(byte[] source) throws LicensingException {
		try {
			return MessageDigest.getInstance("MD5").digest(source); //$NON-NLS-1$
		} catch (NoSuchAlgorithmException e) {
			throw new LicensingException("MD5 digest is not available", e); //$NON-NLS-1$
		}
	}

}
