/*
 * Reacts only when an editor becomes active, asking the command service of the builder's window to
 * refresh the pin-editor command's UI elements; other part events are no-ops.
 */
package ru.dorvefen.cordon.lco.internal.application;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.commands.ICommandService;

final class PinEditorPartListener implements IPartListener {

	/**
	 * Only its window is read, to reach the command service.
	 */
	private CordonActionBuilder builder;

	PinEditorPartListener(CordonActionBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final void partOpened(IWorkbenchPart part) {

	}

	@Override
	public final void partDeactivated(IWorkbenchPart part) {

	}

	@Override
	public final void partClosed(IWorkbenchPart part) {

	}

	@Override
	public final void partActivated(IWorkbenchPart part) {
		if (!(part instanceof IEditorPart)) {
			return;
		}
		// keep the "pin editor" toggle state in sync with the newly activated editor
		ICommandService service = builder.window.getService(ICommandService.class);
		// A null filter refreshes every element bound to this command, not just a subset.
		service.refreshElements("org.eclipse.ui.window.pinEditor", null); //$NON-NLS-1$
	}

	@Override
	public final void partBroughtToTop(IWorkbenchPart part) {

	}

}
