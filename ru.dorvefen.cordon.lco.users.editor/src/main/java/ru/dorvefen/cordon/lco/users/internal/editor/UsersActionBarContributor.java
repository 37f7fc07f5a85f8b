/*
 * Contributes the users editor's entries to the workbench action bars by overriding two hooks of
 * BaseActionBarContributor. One hook adds named toolbar groups and the other builds the editor's
 * submenu.
 */
package ru.dorvefen.cordon.lco.users.internal.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.users.editor.UsersEditorMenuId;
import ru.dorvefen.cordon.lco.users.editor.UsersEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class UsersActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager toolbar) {
		// Named separators serve as JFace group markers, so other contributions can be placed by
		// the ids users-settings and users-additions; renaming them moves or drops those items.
		toolbar.add(new Separator("users-settings")); //$NON-NLS-1$
		toolbar.add(new Separator("users-additions")); //$NON-NLS-1$
	}

	@Override
	protected IMenuManager createSubMenu() {
		// The label is a plugin resource string and the id comes from UsersEditorMenuId, so menu
		// contributions aimed at that id land here.
		return new MenuManager(
				UsersEditorPlugin.INSTANCE.getString("_UI_UsersEditor_menu"), new UsersEditorMenuId().get()); //$NON-NLS-1$
	}
}
