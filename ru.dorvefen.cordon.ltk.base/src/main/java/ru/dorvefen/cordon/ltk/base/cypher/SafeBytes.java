package ru.dorvefen.cordon.ltk.base.cypher;

import java.util.Base64;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.Hashes;
import org.eclipse.passage.lic.api.io.KeyKeeper;
import org.eclipse.passage.lic.base.io.KeyContent;

/**
 * Encodes and decodes bytes based on {@link KeyContent} and {@link Hashes}. To
 * encode: create hash based on key, apply XOR (^) operator to each byte of
 * source with (based on) byte of hash, then encode the result with Base64. To
 * decode: decode Base64 first, then apply the same XOR operation.
 */

public final class SafeBytes {

	/**
	 * Built once from the hashed key content and used for both directions.
	 */
	private final KeyStream code;

	public SafeBytes(KeyKeeper keeper, Hashes hashes) throws LicensingException {
		this.code = new KeyStream(key(keeper, hashes));
	}

	/**
	 * XOR comes before Base64 here and after Base64 decoding in decode; swapping either order
	 * breaks the round trip.
	 */
	public final byte[] encode(byte[] plain) {
		return transportable(coded(plain));
	}

	public final byte[] decode(byte[] encoded) {
		return coded(transported(encoded));
	}

	private byte[] transportable(byte[] raw) {
		return Base64.getEncoder().encode(raw);
	}

	/**
	 * Input that is not valid Base64 makes the decoder throw IllegalArgumentException.
	 */
	private byte[] transported(byte[] transportable) {
		return Base64.getDecoder().decode(transportable);
	}

	private byte[] coded(byte[] source) {
		return code.apply(source);
	}

	/**
	 * A failure to read the key content or build the hash surfaces from the constructor.
	 */
	private byte[] key(KeyKeeper keeper, Hashes hashes) throws LicensingException {
		return hashes.get(new KeyContent(keeper).get());
	}

}
