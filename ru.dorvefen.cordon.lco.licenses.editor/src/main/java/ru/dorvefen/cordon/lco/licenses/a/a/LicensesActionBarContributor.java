/*
 * Supplies the licenses editor's toolbar groups and context submenu to the shared action bar base
 * class. The toolbar gets two named separator groups. The submenu is labelled from the plug-in's
 * resource strings and identified by LicensesEditorMenuId.
 */
package ru.dorvefen.cordon.lco.licenses.a.a;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.licenses.editor.LicensesEditorMenuId;
import ru.dorvefen.cordon.lco.licenses.editor.LicensesEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class LicensesActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager manager) {
		manager.add(new Separator("licenses-settings")); //$NON-NLS-1$
		// Additions for other plug-ins to contribute their own commands
		manager.add(new Separator("licenses-additions")); //$NON-NLS-1$
	}

	@Override
	protected IMenuManager createSubMenu() {
		// The label key is resolved through LicensesEditorPlugin, whose resource locator is the UI
		// plug-in instance recorded when that plug-in is constructed.
		return new MenuManager(LicensesEditorPlugin.INSTANCE.getString("_UI_LicensesEditor_menu"), new LicensesEditorMenuId().get());
	}

}
