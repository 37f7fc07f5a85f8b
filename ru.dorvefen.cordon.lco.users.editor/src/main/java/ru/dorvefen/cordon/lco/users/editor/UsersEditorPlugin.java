/*
 * EMF plugin singleton for the users editor. The static plugin field is set when a
 * UsersEditorUiPlugin instance is constructed. Both getPluginResourceLocator and getPlugin return
 * that field, so they yield null until then.
 */
package ru.dorvefen.cordon.lco.users.editor;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the users editor plugin.
 */
public final class UsersEditorPlugin extends EMFPlugin {

	public static final UsersEditorPlugin INSTANCE = new UsersEditorPlugin();

	static UsersEditorUiPlugin plugin;

	public static class UsersEditorUiPlugin extends EclipseUIPlugin {

		public UsersEditorUiPlugin() {
			// This assignment is the only place the shared static field is set.
			plugin = this;
		}
	}

	public UsersEditorPlugin() {
		// An empty array means no delegate resource locators are consulted.
		super(new ResourceLocator[] {
		});
	}

	@Override
	public final ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static UsersEditorUiPlugin getPlugin() {
		return plugin;
	}
}
