package ru.dorvefen.cordon.ltk.base.cypher;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.Hashes;
import org.eclipse.passage.lic.api.registry.StringServiceId;

/**
 * Calculates hash with MD5 algorithm with additional scrambling: the bytes
 * received from MD5 algorithm are put in reverse order, then each byte is
 * multiplied by 2 and the remainder of division by 127 is taken.
 */
public final class MD5R2Hashes implements Hashes {

	private final String algorithm = "MD5R2";

	@Override
	public final StringServiceId id() {
		return new StringServiceId(algorithm);
	}

	@Override
	public final byte[] get(byte[] source) throws LicensingException {
		try {
			return doubled(reversed(MessageDigest.getInstance("MD5").digest(source)));
		} catch (NoSuchAlgorithmException e) {
			throw new LicensingException("Failed to build a hash ", e);
		}
	}

	/**
	 * The last digest byte becomes the first, so a 16-byte MD5 digest keeps its 16 bytes.
	 */
	private byte[] reversed(byte[] source) {
		byte[] res = new byte[source.length];
		for (int i = source.length - 1; i >= 0; i--) {
			res[source.length - 1 - i] = source[i];
		}
		return res;
	}

	/**
	 * Java's % keeps the sign of a negative byte, so results lie from -126 to 126. For example,
	 * 100 gives 200 % 127 = 73 and -100 gives -73.
	 */
	private byte[] doubled(byte[] source) {
		byte[] res = new byte[source.length];
		for (int i = 0; i < source.length; i++) {
			res[i] = (byte) ((source[i] << 1) % 127);
		}
		return res;
	}

}
