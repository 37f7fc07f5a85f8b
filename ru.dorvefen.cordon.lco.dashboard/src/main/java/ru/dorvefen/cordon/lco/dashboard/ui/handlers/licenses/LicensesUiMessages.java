/*
 * Localised texts for licence export and for the conversion wizard and its page, loaded by NLS
 * from this package's messages bundle.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses;

import org.eclipse.osgi.util.NLS;

public final class LicensesUiMessages extends NLS {

	/**
	 * Resolves to this package's name followed by .messages, the base name of the properties file.
	 */
	private static final String BUNDLE_NAME = LicensesUiMessages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String LicenseExportHandler_error_misconfiguration;
	public static String ConvertLicenseWizard_title;
	public static String ConvertLicenseWizard_e_convertion;
	public static String ConvertLicenseWizard_ok_title;
	public static String ConvertLicenseWizard_ok_message;
	public static String ConvertLicenseWizardPage_title;
	public static String ConvertLicenseWizardPage_description;
	public static String ConvertLicenseWizardPage_label_format;
	public static String ConvertLicenseWizardPage_label_input;
	public static String ConvertLicenseWizardPage_button_select_text;
	public static String ConvertLicenseWizardPage_e_select_format;
	public static String ConvertLicenseWizardPage_e_select_license;
	public static String ConvertLicenseWizardPage_e_encrypted_not_found;
	public static String ConvertLicenseWizardPage_e_output_not_writable;
	public static String ConvertLicenseWizardPage_prompt;

	static {
		// Runs once when the class loads, so the fields are set before any code reads them; each
		// field's name must match a bundle key.
		NLS.initializeMessages(BUNDLE_NAME, LicensesUiMessages.class);
	}

	private LicensesUiMessages() {
	}

}
