/*
 * NLS fills each public static field from the same-named entry in the package's messages
 * properties when the class loads; the private constructor blocks instances.
 */
package ru.dorvefen.cordon.lco.ce.intro.internal;

import org.eclipse.osgi.util.NLS;

final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String WelcomePart_title;
	public static String WelcomePart_feature;
	public static String WelcomePart_product;
	public static String WelcomePart_user;
	public static String WelcomePart_personal;
	public static String WelcomePart_floating;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
