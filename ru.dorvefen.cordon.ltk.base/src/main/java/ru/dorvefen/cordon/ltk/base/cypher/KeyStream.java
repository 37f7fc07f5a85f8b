package ru.dorvefen.cordon.ltk.base.cypher;

/**
 * Converts streams of bytes to encoded/decoded ones, using coding key (bytes).
 * Key expands to the length of stream, each byte of open bytes stream is XORed
 * with key byte.
 */

final class KeyStream {

	final byte[] bytes;

	KeyStream(byte[] key) {
		super();
		this.bytes = key;
	}

	final byte[] apply(byte[] source) {
		byte[] encKey = expand(source.length);
		byte[] out = new byte[source.length];
		for (int i = 0; i < source.length; i++) {
			out[i] = (byte) (source[i] ^ encKey[i]);
		}
		return out;
	}

	/**
	 * The key repeats cyclically, so a 3-byte key for length 5 gives k0 k1 k2 k0 k1. An empty key
	 * throws ArithmeticException unless length is 0.
	 */
	private byte[] expand(int length) {
		byte[] res = new byte[length];
		for (int i = 0; i < length; i++) {
			res[i] = bytes[i % bytes.length];
		}
		return res;
	}

}
