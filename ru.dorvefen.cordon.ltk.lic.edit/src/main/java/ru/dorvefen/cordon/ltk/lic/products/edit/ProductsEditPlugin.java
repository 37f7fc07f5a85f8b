package ru.dorvefen.cordon.ltk.lic.products.edit;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Products edit plugin.
 */
public final class ProductsEditPlugin extends EMFPlugin {

	public static final ProductsEditPlugin INSTANCE = new ProductsEditPlugin();

	private ProductsEditPlugin() {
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
