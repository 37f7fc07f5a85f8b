/*
 * Holds localized strings that NLS loads from the messages bundle in this package; the static
 * block fills each public String field whose name matches a bundle key.
 */
package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class
			.getPackageName().concat(".messages"); //$NON-NLS-1$

	public static String RuntimeEnvironmentHostItemProvider_NoExpression;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
