/*
 * Adds the agreements editor's own toolbar groups and its submenu by overriding two methods of the
 * base action bar contributor. The toolbar gets two named separators, and the submenu gets a
 * localized label and an id.
 */
package ru.dorvefen.cordon.agreements.internal.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.agreements.editor.AgreementsEditorMenuId;
import ru.dorvefen.cordon.lco.agreements.editor.AgreementsEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class AgreementsActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager toolBarManager) {
		// Named separators act as group markers that other contributions can target by id;
		// settings is added before additions, so it sits to its left.
		toolBarManager.add(new Separator("agreements-settings")); //$NON-NLS-1$
		toolBarManager.add(new Separator("agreements-additions")); //$NON-NLS-1$
	}

	@Override
	protected IMenuManager createSubMenu() {
		// The label is looked up under this key in the plug-in's string resources, and the menu id
		// comes from a new menu id object.
		return new MenuManager(AgreementsEditorPlugin.INSTANCE.getString("_UI_AgreementsEditor_menu"), //$NON-NLS-1$
				new AgreementsEditorMenuId().get());
	}
}
