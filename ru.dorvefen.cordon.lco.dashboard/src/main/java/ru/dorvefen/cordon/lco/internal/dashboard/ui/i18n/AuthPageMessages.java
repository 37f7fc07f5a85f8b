/*
 * Supplies the authentication page's localized texts through static String fields that are filled
 * when the class loads.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("all")
public final class AuthPageMessages extends NLS {

	/**
	 * Resolves to an AuthPageMessages properties file in this package.
	 */
	private static final String BUNDLE_NAME= AuthPageMessages.class.getName(); //$NON-NLS-1$

	public static String AuthenticationPage_ColumnAuth;
	public static String AuthenticationPage_ColumnLicensee;
	public static String AuthenticationPage_ColumnWorkstation;
	public static String AuthenticationPage_DefaultMessage;
	public static String AuthenticationPage_Error;
	public static String AuthenticationPage_Title;

	static {
		// Fields are matched to keys by exact name, so a rename must change both.
		NLS.initializeMessages(BUNDLE_NAME, AuthPageMessages.class);
	}

	private AuthPageMessages() {
		//No external instantiations allowed
	}

}
