/*
 * Holds the texts of the licence issuing wizard and its pages, the page field labels and their
 * validation messages, and the notifications shown after issuing, as static fields that Eclipse
 * NLS fills when the class loads.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n;

import org.eclipse.osgi.util.NLS;

public final class IssueLicensePageMessages extends NLS {

	/**
	 * The bundle is named after this class's full name, so its properties file carries the class
	 * name and sits in this package, unlike the core messages file named messages.
	 */
	private static final String BUNDLE_NAME = IssueLicensePageMessages.class.getName();

	/**
	 * Each field gets the value of the property key with the same name; for a key missing from the
	 * file, NLS puts a placeholder text naming that key into the field instead of leaving it null.
	 */
	public static String IssueLicenseWizard_window_title;
	public static String IssueLicenseWizard_failed;
	public static String IssueLicenseWizard_request_failed;
	public static String IssueFloatingLicenseWizard_title;
	public static String IssueLicenseRequestPage_page_title;
	public static String IssueLicenseRequestPage_page_description;
	public static String IssueLicenseRequestPage_lbl_generate_floating_configs;
	public static String IssueUserConfigsRequestPage_page_title;
	public static String IssueUserConfigsRequestPage_page_description;
	public static String IssueLicensePackPage_page_title;
	public static String IssueLicensePackPage_page_description;
	public static String IssueLicenseDetailsPage_page_title;
	public static String IssueLicenseDetailsPage_page_description;
	public static String PageFields_select;
	public static String PageFields_plan;
	public static String PageFields_plan_missing;
	public static String PageFields_user;
	public static String PageFields_user_missing;
	public static String PageFields_user_select;
	public static String PageFields_users;
	public static String PageFields_users_missing;
	public static String PageFields_users_select;
	public static String PageFields_product;
	public static String PageFields_product_missing;
	public static String PageFields_product_select;
	public static String PageFields_period;
	public static String PageFields_period_reversed;
	public static String PageFields_capacity;
	public static String PageFields_capacity_wrong;
	public static String PageFields_port;
	public static String PageFields_port_wrong;
	public static String PageFields_ip;
	public static String PageFields_ip_missing;
	public static String IssuedNotification_open;
	public static String IssuedNotification_personal_title;
	public static String IssuedNotification_personal_message;
	public static String IssuedNotification_floating_title;
	public static String IssuedNotification_floating_message;
	public static String IssuedNotification_encrypted_title;
	public static String IssuedNotification_encrypted_message;

	static {
		NLS.initializeMessages(BUNDLE_NAME, IssueLicensePageMessages.class);
	}

	private IssueLicensePageMessages() {
	}

}
