package ru.dorvefen.cordon.ui.internal.navigator.rework;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Resolves to the messages bundle of this package. Each public field below needs a key of the
	 * same name there.
	 */
	private static final String BUNDLE_NAME = new StringBuilder().append(Messages.class.getPackageName()).append(".messages").toString(); //$NON-NLS-1$
	
	public static String ApplySelectedContent_label;
	
	public static String FilteredCommonTree_accessibility;
	public static String InlineFilteredCommonTree_show;
	public static String RefreshJob_name; 

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
