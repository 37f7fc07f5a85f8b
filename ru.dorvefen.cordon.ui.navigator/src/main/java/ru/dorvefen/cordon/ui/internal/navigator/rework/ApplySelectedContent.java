/*
 * Operation that activates or deactivates one navigator content extension in a CommonViewer,
 * persists that choice and refreshes the tree. Execute, redo and undo all go through apply, which
 * keeps expansion and selection across the refresh.
 */
package ru.dorvefen.cordon.ui.internal.navigator.rework;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.INavigatorActivationService;
import org.eclipse.ui.navigator.INavigatorContentService;

public final class ApplySelectedContent extends AbstractOperation {
	
	private final CommonViewer common;
	private final String id;
	private final boolean selected;

	public ApplySelectedContent(CommonViewer common, String id, boolean selected) {
		super(Messages.ApplySelectedContent_label);
		this.common = common;
		this.id = id;
		this.selected = selected;
	}

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
		return apply(selected);
	}

	private IStatus apply(boolean activate) {
		INavigatorContentService content = common.getNavigatorContentService();
		INavigatorActivationService activation = content.getActivationService();
		try {
			// Redraw is suspended so the refresh and the restored state show as one change; the
			// finally block turns it back on even if a step throws.
			common.getControl().setRedraw(false);
			ITreeSelection structuredSelection = common.getStructuredSelection();
			// Selection and expansion are captured before the extension changes, since refresh
			// rebuilds the items.
			Object[] expanded = common.getExpandedElements();
			if (activate) {
				activation.activateExtensions(new String[] { id }, false);
			} else {
				activation.deactivateExtensions(new String[] { id }, false);
			}
			activation.persistExtensionActivations();
			content.update();
			common.refresh();
			common.setExpandedElements(expanded);
			common.setSelection(new StructuredSelection((structuredSelection).toArray()), true);
		} finally {
			common.getControl().setRedraw(true);
		}
		return Status.OK_STATUS;
	}


	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
		return apply(selected);
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
		// Undo applies the opposite flag, so undoing an activation deactivates the extension, and
		// the reverse.
		return apply(!selected);
	}

}
