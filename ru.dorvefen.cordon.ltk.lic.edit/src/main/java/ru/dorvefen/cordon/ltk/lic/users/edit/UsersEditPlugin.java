package ru.dorvefen.cordon.ltk.lic.users.edit;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.osgi.framework.BundleActivator;

/**
 * This is the central singleton for the Users edit plugin.
 */
public final class UsersEditPlugin extends EMFPlugin {

	/**
	 * Keep track of the singleton.
	 */
	public static final UsersEditPlugin INSTANCE = new UsersEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public UsersEditPlugin() {
		// No delegate resource locators, so resources come only from this plugin.
		super(new ResourceLocator[] {});
	}

	/**
	 * Returns the master resource locator that will include all resources.
	 */
	@Override
	public final ResourceLocator getPluginResourceLocator() {
		// This is null until the OSGi activator has created the Implementation, so it is not
		// available outside a running bundle.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * 
	 * @return the singleton instance.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {

		/**
		 * Creates an instance.
		 */
		public Implementation() {
			// The static reference is set when the framework instantiates the plugin through the
			// Activator below.
			plugin = this;
		}

		/**
		 * The bundle activator that creates the Implementation and so sets the static plugin
		 * reference.
		 */
		public static final class Activator extends OSGiDelegatingBundleActivator {
			@Override
			protected final BundleActivator createBundle() {
				return new Implementation();
			}
		}
	}

}
