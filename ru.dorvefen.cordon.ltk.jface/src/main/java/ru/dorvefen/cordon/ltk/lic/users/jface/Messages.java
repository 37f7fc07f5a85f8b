/*
 * Looks up UI texts in the "messages" bundle of this package, which is loaded once when the class
 * initialises. A missing key is returned between exclamation marks instead of throwing, so the gap
 * shows on screen.
 */
package ru.dorvefen.cordon.ltk.lic.users.jface;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
