/*
 * Supplies the license packs editor's toolbar groups and context submenu to the shared action bar
 * base class. The submenu label comes from the licenses plug-in strings and its identifier from
 * LicensePacksEditorMenuId.
 */
package ru.dorvefen.cordon.lco.licenses.licensepacks.internal.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.licenses.editor.LicensesEditorPlugin;
import ru.dorvefen.cordon.lco.licenses.licensepacks.a.LicensePacksEditorMenuId;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class LicensePacksActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager manager) {
		// These group names differ from the licenses editor's, so items aimed at one editor's
		// groups do not land in the other's.
		manager.add(new Separator("licensepacks-settings")); //$NON-NLS-1$
		// Additions for other plug-ins to contribute their own commands
		manager.add(new Separator("licensepacks-additions")); //$NON-NLS-1$
	}

	@Override
	protected IMenuManager createSubMenu() {
		return new MenuManager(LicensesEditorPlugin.INSTANCE.getString("_UI_LicensePacksEditor_menu"), //$NON-NLS-1$
				new LicensePacksEditorMenuId().get());
	}

}
