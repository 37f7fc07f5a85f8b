// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.internal.ui.i18n;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Resolves to the messages bundle of this package. Each public field below needs a key of the
	 * same name there.
	 */
	private static final String BUNDLE_NAME = new StringBuilder().append(Messages.class.getPackageName()).append(".messages").toString(); //$NON-NLS-1$

	public static String FilteredCommonTree_accessibility;
	public static String FilteredCommonTree_initial;
	public static String ImportAction_text;
	public static String ImportAction_tooltip;
	public static String RefreshJob_name; 
	public static String UndoRedoActions_redo;
	public static String UndoRedoActions_undo;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
