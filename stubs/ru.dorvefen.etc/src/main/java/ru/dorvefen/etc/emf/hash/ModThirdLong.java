// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.hash;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.function.BiConsumer;

/**
 * Hashes a property value to a long: the first eight bytes of its SHA-256 digest taken modulo a
 * third of {@link Long#MAX_VALUE}.
 * Each hash is handed to the trace with the property's name.
 */
public final class ModThirdLong {

	static final long MODULUS = Long.MAX_VALUE / 3;

	private final BiConsumer<String, Long> trace;

	public ModThirdLong(BiConsumer<String, Long> trace) {
		this.trace = trace;
	}

	public long hash(String property, String value) {
		long hash = Math.floorMod(ByteBuffer.wrap(sha256(value)).getLong(), MODULUS);
		trace.accept(property, hash);
		return hash;
	}

	private byte[] sha256(String value) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

}
