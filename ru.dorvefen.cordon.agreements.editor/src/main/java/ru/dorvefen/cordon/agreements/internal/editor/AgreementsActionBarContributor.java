/*
 * Adapts the shared base action bar contributor to the agreements editor by adding two named
 * toolbar separators and building a labelled submenu for the editor.
 */
package ru.dorvefen.cordon.agreements.internal.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.agreements.editor.AgreementsEditorMenuId;
import ru.dorvefen.cordon.agreements.editor.AgreementsEditorPlugin;
import ru.dorvefen.cordon.ui.workbench.actions.BaseActionBarContributor;

public final class AgreementsActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager toolBarManager) {
		// Each named separator marks a group that toolbar items can later be appended to by its
		// id, in this order.
		toolBarManager.add(new Separator("agreements-settings"));
		toolBarManager.add(new Separator("agreements-additions"));
	}

	@Override
	protected IMenuManager createSubMenu() {
		// The label comes from the plugin's resource strings, and the menu id is the one
		// AgreementsEditorMenuId supplies.
		return new MenuManager(AgreementsEditorPlugin.INSTANCE.getString("_UI_AgreementsEditor_menu"),
				new AgreementsEditorMenuId().get());
	}

}
