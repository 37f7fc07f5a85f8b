/*
 * An undoable operation that turns one navigator content extension on or off in a common viewer
 * and refreshes the tree without losing the user's place. execute and redo apply the stored flag,
 * and undo applies its opposite. Each run persists the new activation state, then updates the
 * content service and refreshes the viewer.
 */
package ru.dorvefen.cordon.lco.internal.navigator.rework;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.INavigatorActivationService;
import org.eclipse.ui.navigator.INavigatorContentService;

public final class ContentActivationOperation extends AbstractOperation {

	private final CommonViewer viewer;
	private final String extensionId;
	private final boolean activate;

	private ContentActivationOperation(CommonViewer viewer, String extensionId, boolean activate) {
		super(Messages.ApplySelectedContent_label);
		this.viewer = viewer;
		this.extensionId = extensionId;
		this.activate = activate;
	}

	@Override
	public final IStatus execute(IProgressMonitor monitor, IAdaptable info) {
		return applyActivation(activate);
	}

	/**
	 * Redraw is paused so the refresh does not flicker, and the finally block turns it back on
	 * even if activation or refresh throws. Selection and expanded elements are captured first and
	 * restored after the refresh, which can collapse nodes or drop the selection.
	 */
	private IStatus applyActivation(boolean value) {
		INavigatorContentService navigatorContentService = viewer.getNavigatorContentService();
		INavigatorActivationService activationService = navigatorContentService.getActivationService();
		try {
			viewer.getControl().setRedraw(false);
			IStructuredSelection selection = viewer.getStructuredSelection();
			Object[] expanded = viewer.getExpandedElements();
			// Passing false leaves the activation of every other extension unchanged.
			if (value) {
				activationService.activateExtensions(new String[] { extensionId }, false);
			} else {
				activationService.deactivateExtensions(new String[] { extensionId }, false);
			}
			activationService.persistExtensionActivations();
			navigatorContentService.update();
			viewer.refresh();
			viewer.setExpandedElements(expanded);
			// Passing true scrolls the restored selection into view.
			viewer.setSelection(new StructuredSelection(selection.toArray()), true);
		} finally {
			viewer.getControl().setRedraw(true);
		}
		return Status.OK_STATUS;
	}

	@Override
	public final IStatus redo(IProgressMonitor monitor, IAdaptable info) {
		return applyActivation(activate);
	}

	@Override
	public final IStatus undo(IProgressMonitor monitor, IAdaptable info) {
		return applyActivation(!activate);
	}

}
