/*
 * Holds localized UI strings: the static block has NLS fill each public static String field from
 * the "messages" properties bundle in this package, matching bundle keys to field names.
 */
package ru.dorvefen.cordon.lco.report.internal.ui;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String DeliverReportDialog_dialogTitle;

	public static String DeliverReportDialog_title;

	public static String DeliverReportDialog_message;

	public static String DeliverReportDialog_errorTitle;

	public static String DeliverReportDialog_errorMessage;

	public static String ReportFileDialog_fileDescription;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
