/*
 * Exposes the features editor as an EMF plugin: a static INSTANCE serves string lookups, while the
 * Eclipse UI Implementation records itself in a shared static field when constructed.
 */
package ru.dorvefen.cordon.lco.features.editor;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class FeaturesEditorPlugin extends EMFPlugin {

	public static final FeaturesEditorPlugin INSTANCE = new FeaturesEditorPlugin();

	static Implementation plugin;

	public FeaturesEditorPlugin() {
		super(new ResourceLocator[] {});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Returns null until an Implementation has been constructed.
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	public static class Implementation extends EclipseUIPlugin {

		public Implementation() {
			FeaturesEditorPlugin.plugin = this;
		}

	}

}
