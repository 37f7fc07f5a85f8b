package ru.dorvefen.cordon.ltk.lic.agreements.edit;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Agreements edit plugin.
 */
public final class AgreementsEditPlugin extends EMFPlugin {

	public static final AgreementsEditPlugin INSTANCE = new AgreementsEditPlugin();

	private AgreementsEditPlugin() {
		// No delegate locators are passed, so strings are looked up only in this plugin's own
		// resources.
		super(new ResourceLocator[] {});
	}

	/**
	 * The edit bundle holds several edit plugins and starts none of them, so the resources are
	 * found at the root of the bundle this class comes from.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}

}
