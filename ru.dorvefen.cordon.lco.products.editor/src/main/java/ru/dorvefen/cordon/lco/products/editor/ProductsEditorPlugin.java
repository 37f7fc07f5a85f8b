/*
 * Pairs an EMF plugin singleton with its Eclipse UI activator. Constructing an Activator stores it
 * in the shared static field, and both getPluginResourceLocator and getPlugin read that field.
 * Both therefore return null until an Activator has been constructed.
 */
package ru.dorvefen.cordon.lco.products.editor;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class ProductsEditorPlugin extends EMFPlugin {
	public static final ProductsEditorPlugin INSTANCE = new ProductsEditorPlugin();
	/**
	 * Written only by the Activator constructor, and the last Activator built wins.
	 */
	static Activator plugin;

	public ProductsEditorPlugin() {
		super(new ResourceLocator[] {

		});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Activator getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Activator extends EclipseUIPlugin {
		public Activator() {
			super();
			plugin = this;
		}
	}

}
