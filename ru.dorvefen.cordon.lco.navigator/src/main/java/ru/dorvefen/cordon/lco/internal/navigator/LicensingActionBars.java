/*
 * Action bars for the licensing editing domain that provide undo and redo and nothing more. Each
 * contribution hook only prints its own name to standard output and adds no items. Menus, tool
 * bars, cool bars and the status line therefore get nothing from this class. dispose is overridden
 * to do nothing.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;

import ru.dorvefen.etc.ui.workbench.actions.EditingDomainActionBars;
import ru.dorvefen.etc.ui.workbench.actions.EditingDomainActions;
import ru.dorvefen.etc.ui.workbench.actions.UndoRedoActions;

final class LicensingActionBars extends EditingDomainActionBars {

	@Override
	public void menuAboutToShow(IMenuManager manager) {
		// Only a trace line is printed; the menu that is about to show is left as it is.
		System.out.println("LicensingActionBars.menuAboutToShow()");//$NON-NLS-1$
	}

	@Override
	protected Collection<? extends EditingDomainActions> createActions() {
		// The list is immutable and holds one entry, so undo and redo are the only actions these
		// bars manage.
		return List.of(new UndoRedoActions());
	}

	@Override
	protected void contributeToMenu(IMenuManager menuManager) {
		// Only a trace line is printed; nothing is added to the menu.
		System.out.println("LicensingActionBars.contributeToMenu()");//$NON-NLS-1$
	}

	@Override
	protected void contributeToToolBar(IToolBarManager toolBarManager) {
		System.out.println("LicensingActionBars.contributeToToolBar()");//$NON-NLS-1$
	}

	@Override
	protected void contributeToCoolBar(ICoolBarManager coolBarManager) {
		System.out.println("LicensingActionBars.contributeToCoolBar()");//$NON-NLS-1$
	}

	@Override
	protected void contributeToStatusLine(IStatusLineManager statusLineManager) {
		System.out.println("LicensingActionBars.contributeToStatusLine()");//$NON-NLS-1$
	}

	@Override
	public void dispose() {
		// does nothing
	}

}
