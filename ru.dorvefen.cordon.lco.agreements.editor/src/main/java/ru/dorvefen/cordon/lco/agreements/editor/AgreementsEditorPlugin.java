/*
 * An EMF plugin singleton for the agreements editor with no delegate resource locators. The static
 * plugin field is set only when Implementation is constructed. Until then, getPlugin() and
 * getPluginResourceLocator() return null.
 */
package ru.dorvefen.cordon.lco.agreements.editor;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class AgreementsEditorPlugin extends EMFPlugin {

	public static final AgreementsEditorPlugin INSTANCE = new AgreementsEditorPlugin();

	public AgreementsEditorPlugin() {
		super(new ResourceLocator[] {});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	static Implementation plugin;

	public static Implementation getPlugin() {
		return plugin;
	}

	public static class Implementation extends EclipseUIPlugin {
		public Implementation() {
			super();
			// Publishes this instance so the outer singleton can reach its resources.
			AgreementsEditorPlugin.plugin = this;
		}
	}

}
