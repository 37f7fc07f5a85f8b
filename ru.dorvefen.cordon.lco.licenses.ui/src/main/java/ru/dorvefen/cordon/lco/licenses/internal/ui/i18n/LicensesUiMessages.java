/*
 * Holds the localized strings of the licenses UI.
 */
package ru.dorvefen.cordon.lco.licenses.internal.ui.i18n;

import org.eclipse.osgi.util.NLS;

public final class LicensesUiMessages extends NLS {

	private static final String BUNDLE_NAME = LicensesUiMessages.class.getName();

	public static String LicensesUi_select_license_plan;

	static {
		// Fills each public static field from the properties bundle named after this class,
		// matching keys to field names.
		NLS.initializeMessages(BUNDLE_NAME, LicensesUiMessages.class);
	}

	private LicensesUiMessages() {
	}
}
