/*
 * Holds the status texts of the product key service; NLS fills them at class load from the
 * messages properties of this package, one field for each key of the same name.
 */
package ru.dorvefen.cordon.lco.products.internal.core;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String LcoOperatorProductService_e_keys_exist;
	public static String LcoOperatorProductService_e_keys_failed;
	public static String LcoOperatorProductService_e_no_codec;
	public static String LcoOperatorProductService_e_no_product;
	public static String LcoOperatorProductService_ok_keys_created;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
