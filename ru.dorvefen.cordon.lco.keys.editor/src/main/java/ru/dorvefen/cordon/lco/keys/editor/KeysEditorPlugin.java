/*
 * Pairs a shared EMF plugin singleton with an Eclipse UI plugin implementation. The
 * implementation's constructor stores itself in a static field, which both
 * getPluginResourceLocator and getPlugin return, so both yield null until the platform creates
 * that implementation.
 */
package ru.dorvefen.cordon.lco.keys.editor;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class KeysEditorPlugin extends EMFPlugin {

	public static final KeysEditorPlugin INSTANCE = new KeysEditorPlugin();

	private static Implementation plugin;

	public KeysEditorPlugin() {
		super(new ResourceLocator[] {});
	}

	@Override
	public final ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	public static class Implementation extends EclipseUIPlugin {

		public Implementation() {
			super();
			plugin = this;
		}

	}

}
