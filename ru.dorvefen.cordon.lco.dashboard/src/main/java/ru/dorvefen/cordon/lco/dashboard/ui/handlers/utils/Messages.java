/*
 * Holds the localized texts for the encryption dialogs and handlers, filled once by NLS when the
 * class loads.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.handlers.utils;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * Resolves to this package's name plus ".messages", so the texts come from a messages
	 * properties bundle beside this class.
	 */
	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	private Messages() {
	}

	static {// Initialize messages
		// NLS assigns each public static String field the bundle value whose key has the same
		// name. Renaming a field therefore requires renaming its key.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Shared by both dialogs as the text of their file selector.
	 */
	public static String EncryptFileDialog_dialog;
	public static String EncryptFileDialog_message;
	public static String EncryptFileDialog_title;
	public static String EncryptXmlDialog_title;
	public static String EncryptXmlDialog_message;
	public static String EncryptXmlDialog_hashes;
	public static String EncryptFileHandler_ErrorMessage;
	public static String EncryptFileHandler_ErrorTitle;
	public static String EncryptXmlHandler_ErrorMessage;
	public static String EncryptXmlHandler_ErrorTitle;
}
