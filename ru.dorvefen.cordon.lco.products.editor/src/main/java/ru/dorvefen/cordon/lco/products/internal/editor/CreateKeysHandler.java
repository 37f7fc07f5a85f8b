/*
 * Creates product keys for a selected product version when the command runs and shows the outcome
 * in a dialog. execute takes the first element of the current selection and the active shell and
 * hands them to generate. generate asks the workbench OperatorProductService to create the keys
 * and picks a dialog by the returned status.
 */
package ru.dorvefen.cordon.lco.products.internal.editor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.lco.products.core.OperatorProductService;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

public final class CreateKeysHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IStructuredSelection currentStructuredSelection = HandlerUtil.getCurrentStructuredSelection(event);
		// The cast expects the first selected element to be a ProductVersion, and any other
		// element type throws ClassCastException here.
		ProductVersion version = (ProductVersion) currentStructuredSelection.getFirstElement();
		generate(version, HandlerUtil.getActiveShell(event));
		return null;
	}

	/**
	 * Creates the keys of the version and reports the result in a dialog over the shell.
	 */
	public void generate(ProductVersion version, Shell shell) {
		// The service is looked up from the workbench on every call rather than cached.
		OperatorProductService operatorProductService = PlatformUI.getWorkbench()
				.getService(OperatorProductService.class);
		IStatus status = operatorProductService.createProductKeys(version);
		// An OK status shows only its message as information. Any other status goes to ErrorDialog
		// whole, so its details and children can be shown.
		if (status.isOK()) {
			MessageDialog.openInformation(shell, Messages.CreateKeysHandler_title_export, status.getMessage());
		} else {
			ErrorDialog.openError(shell, Messages.CreateKeysHandler_title_error,
					Messages.CreateKeysHandler_message_error, status);
		}
	}

}
