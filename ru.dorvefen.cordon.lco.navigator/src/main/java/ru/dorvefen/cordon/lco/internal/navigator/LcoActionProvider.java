/*
 * Hides ways of opening a file in the navigator when the edit guard refuses the selected file.
 * init keeps the workbench site, and each fill of the action bars or context menu reads that
 * site's current selection and checks it. An editable selection leaves everything as is. Otherwise
 * the Open handler becomes an action that does nothing, and the open-file, open-resource and Open
 * With menu entries are removed.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import java.util.Optional;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public final class LcoActionProvider extends CommonActionProvider {

	private final OpenAction openAction = new OpenAction();
	private Optional<ICommonViewerWorkbenchSite> viewerSite = Optional.empty();

	@Override
	public final void init(ICommonActionExtensionSite actionSite) {
		super.init(actionSite);
		ICommonViewerSite viewSite = actionSite.getViewSite();
		if (viewSite instanceof ICommonViewerWorkbenchSite) {
			ICommonViewerWorkbenchSite viewWorkbenchSite = (ICommonViewerWorkbenchSite) viewSite;
			this.viewerSite = Optional.of(viewWorkbenchSite);
		}
	}

	@Override
	public final void fillActionBars(IActionBars actionBars) {
		if (isSelectionEditable()) {
			return;
		}
		// OpenAction has no run override, so Open on a refused file does nothing.
		actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN, openAction);
	}

	@Override
	public final void fillContextMenu(final IMenuManager menu) {
		if (isSelectionEditable()) {
			return;
		}
		menu.remove("org.eclipse.ui.OpenFileAction");
		menu.remove("org.eclipse.ui.OpenResourceAction");
		IContributionItem removed = null;
		// remove returns null once no item with that id is left, which ends the loop after every
		// Open With item is gone.
		while ((removed = menu.remove(ICommonMenuConstants.GROUP_OPEN_WITH)) != null) {
			// remove all "Open With" entries
		}
	}

	private boolean isSelectionEditable() {
		// Needs init to have found a workbench site; otherwise viewerSite is empty and get throws.
		IStructuredSelection currentSelection = (IStructuredSelection) viewerSite.get().getSelectionProvider().getSelection();
		return isEditable(currentSelection);
	}
	
	// anything but a single file vetoed by the guard counts as editable
	private boolean isEditable(IStructuredSelection currentSelection) {
		Optional<IFile> selected = selectedFile(currentSelection);
		if (selected.isEmpty()) {
			return true;
		}
		// Without an EditGuard service, the file is treated as editable.
		Optional<EditGuard> guard = Optional.ofNullable(PlatformUI.getWorkbench().getService(EditGuard.class));
		if(guard.isEmpty()) {
			return true;
		}
		return guard.get().canEdit(selected.get());
	}

	private static Optional<IFile> selectedFile(IStructuredSelection selection) {
		if (selection.isEmpty()) {
			return Optional.empty();
		}
		// Only the first element counts, so a multi-selection starting with a file is judged by
		// that file alone.
		Object selectedElement = selection.getFirstElement();
		if (selectedElement instanceof IFile) {
			return Optional.of((IFile) selectedElement);
		}
		return Optional.empty();
	}

	static final class OpenAction extends Action {
		OpenAction() {

		}

	}
}
