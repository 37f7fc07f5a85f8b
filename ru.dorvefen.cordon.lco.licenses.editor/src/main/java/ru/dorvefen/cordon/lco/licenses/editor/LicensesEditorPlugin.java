package ru.dorvefen.cordon.lco.licenses.editor;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Licenses Editor plugin.
 */
public final class LicensesEditorPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final LicensesEditorPlugin INSTANCE = new LicensesEditorPlugin();

	/**
	 * Keep track of the singleton.
	 */
	static LicensesEditorUIPlugin plugin;

	/**
	 * Create the instance.
	 */
	public LicensesEditorPlugin() {
		// No delegate locators; strings and images come only from the Eclipse plugin below.
		super(new ResourceLocator[] {});
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * 
	 * @return the singleton instance.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Null before LicensesEditorUIPlugin is constructed, so resource lookups then fail.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * 
	 * @return the singleton instance.
	 */
	public static LicensesEditorUIPlugin getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class LicensesEditorUIPlugin extends EclipseUIPlugin {
		/**
		 * Creates an instance.
		 */
		public LicensesEditorUIPlugin() {
			super();
			// Publishes the instance the framework creates, which getPlugin() and
			// getPluginResourceLocator() then return.
			plugin = this;
		}
	}

}
