/*
 * NLS fills each public static field from the same-named entry of this package's messages
 * properties when the class loads; ErrorMessages, ChosenTerms and FloatingLicenseData use some of
 * them as error texts.
 */
package ru.dorvefen.cordon.lco.dashboard.core.licenses.issue;

import org.eclipse.osgi.util.NLS;

public final class IssueMessages extends NLS {

	private static final String BUNDLE_NAME = IssueMessages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String ErrorMessages_nothing;
	public static String Request_no_user;
	public static String Request_no_users;
	public static String Request_no_plan;
	public static String Request_no_product;
	public static String Request_no_period;
	public static String Request_no_capacity;
	public static String Request_no_hosts;
	public static String Request_host_not_ready;

	static {
		NLS.initializeMessages(BUNDLE_NAME, IssueMessages.class);
	}

	private IssueMessages() {
	}

}
