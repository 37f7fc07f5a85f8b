/*
 * Supplies the features editor's action bar items: two named separator groups on the toolbar, and
 * a submenu labelled from the plugin's string resources with its id taken from
 * FeaturesEditorMenuId.
 */
package ru.dorvefen.cordon.features.internal.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.features.editor.FeaturesEditorMenuId;
import ru.dorvefen.cordon.lco.features.editor.FeaturesEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class FeaturesActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager toolBarManager) {
		// Named separators act as group markers that other contributions can target by id, and the
		// order of these two calls fixes the order of the groups.
		toolBarManager.add(new Separator("features-settings")); //$NON-NLS-1$
		toolBarManager.add(new Separator("features-additions")); //$NON-NLS-1$
	}

	@Override
	protected IMenuManager createSubMenu() {
		return new MenuManager(FeaturesEditorPlugin.INSTANCE.getString("_UI_FeaturesEditor_menu"), //$NON-NLS-1$
				new FeaturesEditorMenuId().get());
	}

}
