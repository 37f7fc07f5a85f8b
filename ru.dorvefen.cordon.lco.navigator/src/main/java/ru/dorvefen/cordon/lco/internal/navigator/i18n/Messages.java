/*
 * Holds the localized labels for the navigator's tree nodes; when the class first loads, NLS fills
 * each public static field from the messages properties file in this package, matching keys to
 * field names.
 */
package ru.dorvefen.cordon.lco.internal.navigator.i18n;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages";//$NON-NLS-1$

	public static String LcoLabelProvider_Agreements;
	public static String LcoLabelProvider_AgreementFiles;
	public static String LcoLabelProvider_IssuedLicenses;
	public static String LcoLabelProvider_ProjectData;
	public static String LcoLabelProvider_ProjectMeta;
	public static String LcoLabelProvider_Features;
	public static String LcoLabelProvider_Products;
	public static String LcoLabelProvider_Plans;
	public static String LcoLabelProvider_Keys;
	public static String LcoLabelProvider_Users;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Not instantiable; only the static fields are read.
	 */
	private Messages() {
	}

}
