/*
 * Adds the features editor's entries to the shared action bar base: two named toolbar separators
 * and a submenu whose label comes from the plugin's localized strings.
 */
package ru.dorvefen.cordon.a.a.a;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.features.editor.FeaturesEditorMenuId;
import ru.dorvefen.cordon.lco.features.editor.FeaturesEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class FeaturesEditorActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager toolbar) {
		toolbar.add(new Separator("features-settings")); //$NON-NLS-1$
		// Separators hold no actions; their names act as anchors where other contributions can be
		// grouped.
		toolbar.add(new Separator("features-additions")); //$NON-NLS-1$
	}

	@Override
	protected IMenuManager createSubMenu() {
		// The submenu id is the same popup id that FeaturesEditorMenuId supplies.
		return new MenuManager(FeaturesEditorPlugin.INSTANCE.getString("_UI_FeaturesEditor_menu"), //$NON-NLS-1$
				new FeaturesEditorMenuId().get());
	}

}
