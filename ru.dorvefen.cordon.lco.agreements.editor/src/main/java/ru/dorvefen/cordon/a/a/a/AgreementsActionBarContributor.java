/*
 * Fills the two hooks of BaseActionBarContributor for the agreements editor. The toolbar gets two
 * named separators, and the submenu takes a localized label and the popup menu id from
 * AgreementsEditorMenuId.
 */
package ru.dorvefen.cordon.a.a.a;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.agreements.editor.AgreementsEditorMenuId;
import ru.dorvefen.cordon.lco.agreements.editor.AgreementsEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class AgreementsActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager manager) {
		// The separators carry ids, so other contributions can add items into these groups by
		// name.
		manager.add(new Separator("agreements-settings")); //$NON-NLS-1$
		manager.add(new Separator("agreements-additions")); //$NON-NLS-1$
	}

	@Override
	protected IMenuManager createSubMenu() {
		return new MenuManager(AgreementsEditorPlugin.INSTANCE.getString("_UI_AgreementsEditor_menu"), //$NON-NLS-1$
				new AgreementsEditorMenuId().get());
	}

}
