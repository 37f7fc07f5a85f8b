/*
 * Contributes the users editor's actions to the workbench. It adds two named separators to the
 * toolbar and builds the editor's submenu. The submenu gets a localized label and a fixed menu id.
 */
package ru.dorvefen.cordon.lco.users.a.a;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.users.editor.UsersEditorMenuId;
import ru.dorvefen.cordon.lco.users.editor.UsersEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class UsersActionBarContributor extends BaseActionBarContributor {

	@Override
	protected final void completeToolbar(IToolBarManager toolBarManager) {
		// A JFace Separator built with a name also acts as a group marker. Other contributions can
		// then be inserted by group name. Adding "users-settings" before "users-additions" fixes
		// the order of the two groups on the toolbar.
		toolBarManager.add(new Separator("users-settings"));
		toolBarManager.add(new Separator("users-additions"));
	}

	@Override
	protected final IMenuManager createSubMenu() {
		// The label key is looked up through the plugin's resource locator. The menu id comes from
		// UsersEditorMenuId.
		return new MenuManager(//
				UsersEditorPlugin.INSTANCE.getString("_UI_UsersEditor_menu"), //$NON-NLS-1$
				new UsersEditorMenuId().get());
	}
}
