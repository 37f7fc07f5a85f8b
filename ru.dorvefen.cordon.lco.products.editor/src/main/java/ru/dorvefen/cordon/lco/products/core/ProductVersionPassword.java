package ru.dorvefen.cordon.lco.products.core;

import java.util.function.Supplier;

/**
 * The password locking the private key of a product version's key pair: whoever signs with that
 * key later derives it the same way.
 */
public final class ProductVersionPassword implements Supplier<String> {

	private final String product;
	private final String version;

	public ProductVersionPassword(String product, String version) {
		this.product = product;
		this.version = version;
	}

	@Override
	public String get() {
		// Product acme with version 1.0.0 gives acme###1.0.0. Changing this format stops private
		// keys made earlier from being opened.
		return product + "###" + version; //$NON-NLS-1$
	}

}
