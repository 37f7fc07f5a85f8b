/*
 * Holds localized strings for this package. The static block has NLS fill each public static field
 * from the bundle entry of the same name when the class loads.
 */
package ru.dorvefen.cordon.lco.products.internal.editor;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	/**
	 * Resolves to this package's name plus ".messages", which is the base name NLS searches for.
	 */
	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String CreateKeysHandler_message_error;
	public static String CreateKeysHandler_title_error;
	public static String CreateKeysHandler_title_export;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
