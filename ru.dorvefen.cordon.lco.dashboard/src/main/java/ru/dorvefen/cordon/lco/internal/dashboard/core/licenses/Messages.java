/*
 * Holds the package's localized texts as static fields that Eclipse NLS fills, on first load of
 * the class, from the messages properties file in this same package, matching each key to a field
 * name.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import org.eclipse.osgi.util.NLS;

final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	/**
	 * Several texts are patterns for String.format, so their placeholders must follow the argument
	 * order, for example start date then end date for the period text.
	 */
	public static String Period_ends_before_start;
	public static String Issue_invalid_pack;
	public static String Issue_no_requisites;
	public static String Issue_no_plan;
	public static String Issue_no_product;
	public static String Issue_no_keys;
	public static String Issue_no_codec;
	public static String Issue_failed;
	public static String Floating_no_user;
	public static String Gear_absent;
	public static String Format_signed;
	public static String Format_open;
	public static String Convert_source_format;
	public static String Convert_target_format;
	public static String Convert_no_destination;
	public static String Convert_failed;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
