/*
 * Fills in two hooks of BaseActionBarContributor for the users editor: the toolbar gets two named
 * separators, and the submenu gets a localized label plus the id from UsersEditorMenuId.
 */
package ru.dorvefen.cordon.users.internal.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.ui.workbench.actions.BaseActionBarContributor;
import ru.dorvefen.cordon.users.editor.UsersEditorMenuId;
import ru.dorvefen.cordon.users.editor.UsersEditorPlugin;

public final class UsersActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager toolBarManager) {
		// Separator names work as group ids, so other items can later be added to each group by
		// name.
		toolBarManager.add(new Separator("users-settings")); //$NON-NLS-1$
		toolBarManager.add(new Separator("users-additions")); //$NON-NLS-1$
	}

	/**
	 * Creates the users editor submenu.
	 */
	@Override
	protected IMenuManager createSubMenu() {
		return new MenuManager(//
				UsersEditorPlugin.INSTANCE.getString("_UI_UsersEditor_menu"), new UsersEditorMenuId().get()); //$NON-NLS-1$
	}
	
}
