// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workbench.actions;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IActionBars2;

/**
 * Action bars of a part working on an editing domain: the action groups of the subclass are
 * contributed to the bars and to each context menu about to show, and follow the active domain.
 */
public abstract class EditingDomainActionBars implements IMenuListener {

	private Collection<? extends EditingDomainActions> actions = List.of();

	public final void init(IActionBars bars) {
		actions = createActions();
		contributeToMenu(bars.getMenuManager());
		contributeToToolBar(bars.getToolBarManager());
		contributeToStatusLine(bars.getStatusLineManager());
		if (bars instanceof IActionBars2) {
			contributeToCoolBar(((IActionBars2) bars).getCoolBarManager());
		}
	}

	public final void activate(EditingDomain domain) {
		actions.forEach(group -> group.activate(domain));
	}

	@Override
	public void menuAboutToShow(IMenuManager manager) {
		actions.forEach(group -> group.contributeTo(manager));
	}

	protected abstract Collection<? extends EditingDomainActions> createActions();

	protected abstract void contributeToMenu(IMenuManager menuManager);

	protected abstract void contributeToToolBar(IToolBarManager toolBarManager);

	protected abstract void contributeToCoolBar(ICoolBarManager coolBarManager);

	protected abstract void contributeToStatusLine(IStatusLineManager statusLineManager);

	public void dispose() {
		activate(null);
	}

}
