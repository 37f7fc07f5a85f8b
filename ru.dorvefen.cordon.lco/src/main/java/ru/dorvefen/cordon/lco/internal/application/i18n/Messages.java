package ru.dorvefen.cordon.lco.internal.application.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Localized labels of the main menu, filled from the messages bundle in this package.
 */
public final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages";//$NON-NLS-1$

	public static String CordonActionBuilder_file;
	public static String CordonActionBuilder_edit;
	public static String CordonActionBuilder_window;
	public static String CordonActionBuilder_help;
	public static String CordonActionBuilder_perspective;
	public static String CordonActionBuilder_view;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
