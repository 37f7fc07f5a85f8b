/*
 * Hides the navigator's open actions when the selected file may not be edited. The decision comes
 * from the workbench's EditingVeto service, which is applied to the first selected element if it
 * is a file. init must run first and must find a workbench site, because both fill methods read
 * the selection through that site. When editing is vetoed, the global Open handler becomes an
 * action that does nothing, and the open entries are removed from the context menu.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import java.util.Optional;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public final class LcoOpenActionProvider extends CommonActionProvider {

	/**
	 * Installed as the Open handler when editing is vetoed, so pressing Open has no effect.
	 */
	private final IAction action = new NoAciton();

	/**
	 * Stays empty unless init gets a workbench-backed view site; canOpen calls get() on it and
	 * throws NoSuchElementException while it is empty.
	 */
	private Optional<ICommonViewerWorkbenchSite> wb = Optional.empty();

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		ICommonViewerSite viewSite = null;
		// Only a workbench site exposes the selection provider that canOpen reads.
		if ((viewSite = site.getViewSite()) instanceof ICommonViewerWorkbenchSite) {
			ICommonViewerWorkbenchSite wbs = (ICommonViewerWorkbenchSite) viewSite;
			wb = Optional.of(wbs);
		}
	}

	@Override
	public void fillActionBars(IActionBars actions) {
		if (canOpen()) {
			return;
		}
		// This line is reached only when the veto service refused the selected file.
		actions.setGlobalActionHandler("org.eclipse.ui.navigator.Open", action); //$NON-NLS-1$
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		if (canOpen()) {
			return;
		}
		// Removing these by id strips the plain open entries and every open-with submenu that
		// other providers contributed.
		menu.remove("org.eclipse.ui.OpenFileAction"); //$NON-NLS-1$
		menu.remove("org.eclipse.ui.OpenResourceAction"); //$NON-NLS-1$
		// The loop repeats the remove until it returns null, so every item with that id is
		// removed, not just the first.
		for (IContributionItem remove = menu.remove("group.openWith"); //$NON-NLS-1$
				remove != null; //
				remove = menu.remove("group.openWith")); //$NON-NLS-1$
	}

	private boolean canOpen() {
		// Assumes the viewer always gives a structured selection; any other selection type fails
		// the cast.
		return canOpen((IStructuredSelection) wb.get().getSelectionProvider().getSelection());
	}

	private boolean canOpen(IStructuredSelection selection) {
		Optional<IFile> file = file(selection);
		// An empty selection, or a first element that is not a file, never blocks opening.
		if (file.isEmpty()) {
			return true;
		}
		Optional<EditingVeto> veto = Optional
				.ofNullable(PlatformUI.getWorkbench().getService(EditingVeto.class));
		// Without a registered veto service, everything may be opened.
		if (veto.isEmpty()) {
			return true;
		}
		return veto.get().canEdit(file.get());
	}

	private Optional<IFile> file(IStructuredSelection selection) {
		if (selection.isEmpty()) {
			return Optional.empty();
		}
		Object first = selection.getFirstElement();
		// Only the first element decides, so a multi-selection led by a folder is never vetoed.
		if (first instanceof IFile) {
			IFile file = (IFile) first;
			return Optional.of(file);
		}
		return Optional.empty();
	}

	/**
	 * Action with no run override, so triggering it does nothing.
	 */
	private static final class NoAciton extends Action {
		// does nothing
	}

}
