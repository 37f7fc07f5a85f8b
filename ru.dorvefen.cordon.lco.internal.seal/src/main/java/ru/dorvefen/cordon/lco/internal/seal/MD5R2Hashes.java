/*
 * Supplies a hash service identified as MD5R2. It digests input with the MessageDigest algorithm
 * of that name, then rearranges and rescales the digest bytes.
 */
package ru.dorvefen.cordon.lco.internal.seal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.Hashes;
import org.eclipse.passage.lic.api.registry.StringServiceId;

final class MD5R2Hashes implements Hashes {

	/**
	 * Serves both as the service id and as the MessageDigest algorithm name, so the two always
	 * agree.
	 */
	private final String algorithm = "MD5R2";

	@Override
	public StringServiceId id() {
		return new StringServiceId(algorithm);
	}

	// digest, then reverse the byte order, then double each byte modulo 127
	@Override
	public byte[] get(byte[] source) throws LicensingException {
		try {
			byte[] md5 = MessageDigest.getInstance(algorithm).digest(source);
			return doubled(reversed(md5));
		} catch (NoSuchAlgorithmException e) {
			// A runtime without a provider for this algorithm name surfaces as a
			// LicensingException.
			throw new LicensingException("Failed to build a hash ", e); //$NON-NLS-1$
		}
	}
	
	private byte[] reversed(byte[] bytes) {
		byte[] reversed = new byte[bytes.length];
		for (int i = bytes.length-1; i > -1; i--) {
			// Mirrors positions, so for a 16-byte digest bytes[15] lands at index 0 and bytes[0]
			// at index 15.
			reversed[bytes.length - 1 - i] = bytes[i];
		}
		return reversed;
	}

	private byte[] doubled(byte[] bytes) {
		byte[] doubled = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			// Java's % keeps the sign, so results stay within -126..126 and fit a byte: 100 gives
			// 200 % 127 = 73, and -100 gives -73.
			doubled[i] = (byte)((bytes[i] * 2) % 127);
		}
		return doubled;
	}

}
