// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workspace.actions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.internal.IWorkbenchGraphicConstants;
import org.eclipse.ui.internal.WorkbenchImages;
import org.eclipse.ui.statushandlers.StatusManager;

import ru.dorvefen.etc.internal.ui.i18n.Messages;

/**
 * Opens the platform's import wizard, to bring projects and files into the workspace.
 */
public final class ImportAction extends Action {

	public ImportAction() {
		super(Messages.ImportAction_text);
		setToolTipText(Messages.ImportAction_tooltip);
		setImageDescriptor(WorkbenchImages.getImageDescriptor(IWorkbenchGraphicConstants.IMG_ETOOL_IMPORT_WIZ));
	}

	@Override
	public void run() {
		try {
			PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand(IWorkbenchCommandConstants.FILE_IMPORT,
					null);
		} catch (Exception e) {
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "ru.dorvefen.etc", e.getMessage(), e), //$NON-NLS-1$
					StatusManager.SHOW | StatusManager.LOG);
		}
	}

}
