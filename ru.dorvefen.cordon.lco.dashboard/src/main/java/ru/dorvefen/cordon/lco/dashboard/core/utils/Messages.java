/*
 * Localised texts for the encryption services, filled by NLS from this package's messages bundle
 * when the class loads, each field taking the key of its own name.
 */
package ru.dorvefen.cordon.lco.dashboard.core.utils;

import org.eclipse.osgi.util.NLS;

final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String Encrypt_no_codec;
	public static String EncryptFileService_failed;
	public static String EncryptXmlService_failed;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
