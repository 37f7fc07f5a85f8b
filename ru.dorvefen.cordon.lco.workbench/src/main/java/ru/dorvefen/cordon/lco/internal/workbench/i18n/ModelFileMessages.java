package ru.dorvefen.cordon.lco.internal.workbench.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Localized texts of the new model file page and of the domain create/load commands.
 */
public final class ModelFileMessages extends NLS {

	/**
	 * Named after the class itself, so the properties file sits next to it under the class's
	 * simple name.
	 */
	private static final String BUNDLE_NAME = ModelFileMessages.class.getName();

	public static String ModelFileWizardPage_extension;
	public static String LocWokbench_title;
	public static String LocWokbench_no_registry;
	public static String LocWokbench_load_message;
	public static String LocWokbench_load_failed;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ModelFileMessages.class);
	}

	private ModelFileMessages() {
	}

}
