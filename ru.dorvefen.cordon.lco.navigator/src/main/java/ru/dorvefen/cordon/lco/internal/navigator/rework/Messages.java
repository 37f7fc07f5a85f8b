/*
 * Holds this package's localized strings, the operation label and a job name, which NLS fills from
 * the package's messages properties file on class load.
 */
package ru.dorvefen.cordon.lco.internal.navigator.rework;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages";//$NON-NLS-1$

	public static String ApplySelectedContent_label;
	public static String RefreshJob_name;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
