/*
 * Holds the localized column header texts for the license table; the static initializer fills each
 * public static field from the messages bundle in this package, matching keys by field name.
 */
package ru.dorvefen.cordon.ltk.lic.licenses.internal.jface;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String LicenseSelector_ColumnId;
	public static String LicenseSelector_ColumnIssueDate;
	public static String LicenseSelector_ColumnProduct;
	public static String LicenseSelector_ColumnUser;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
