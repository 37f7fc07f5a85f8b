package ru.dorvefen.cordon.lco.internal.workbench.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Localized texts of the workbench actions and wizards, filled from the messages bundle in this
 * package.
 */
public final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages";//$NON-NLS-1$

	public static String BaseActionBarContributor_refresh_text;
	public static String BaseActionBarContributor_new_child;
	public static String BaseActionBarContributor_new_sibling;
	public static String BaseActionBarContributor_cut;
	public static String BaseActionBarContributor_copy;
	public static String BaseActionBarContributor_paste;
	public static String BaseActionBarContributor_delete;
	public static String BaseModelWizard_title;
	public static String BaseModelWizard_prompt;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
