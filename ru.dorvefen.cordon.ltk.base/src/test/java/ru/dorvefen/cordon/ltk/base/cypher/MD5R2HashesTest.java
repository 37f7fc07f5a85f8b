/*
 * Checks the length and both end bytes of the hash of abc.
 */
package ru.dorvefen.cordon.ltk.base.cypher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

final class MD5R2HashesTest {

	@Test
	void hashIsReversedDoubledMd5() throws Exception {
		// MD5("abc") = 900150983cd24fb0d6963f7d28e17f72, reversed, each byte doubled modulo 127
		byte[] hash = new MD5R2Hashes().get("abc".getBytes()); //$NON-NLS-1$
		assertEquals(16, hash.length);
		// (0x72 << 1) % 127 = 228 % 127 = 101.
		assertEquals((byte) ((0x72 << 1) % 127), hash[0]);
		// The signed byte -112 doubles to -224, and % 127 gives -97.
		assertEquals((byte) (((byte) 0x90 << 1) % 127), hash[15]);
	}

}
