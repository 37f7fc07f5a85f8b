package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import org.eclipse.osgi.util.NLS;

final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String Period_ends_before_start;
	public static String Issue_invalid_pack;
	public static String Issue_no_requisites;
	public static String Issue_no_plan;
	public static String Issue_no_product;
	public static String Issue_no_keys;
	public static String Issue_no_codec;
	public static String Issue_failed;
	public static String Floating_no_user;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
