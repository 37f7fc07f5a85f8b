package ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses;

import org.eclipse.osgi.util.NLS;

public final class LicensesUiMessages extends NLS {

	private static final String BUNDLE_NAME = LicensesUiMessages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String LicenseExportHandler_error_misconfiguration;

	static {
		NLS.initializeMessages(BUNDLE_NAME, LicensesUiMessages.class);
	}

	private LicensesUiMessages() {
	}

}
