/*
 * Opens the products model wizard in a dialog over the active shell whenever the command runs.
 */
package ru.dorvefen.cordon.lco.products.internal.editor.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.lco.products.internal.editor.ProductsModelWizard;

public final class ProductsWizardHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveShell(event);
		ProductsModelWizard wizard = createWizard();
		WizardDialog wizardDialog = new WizardDialog(shell, wizard);
		// open blocks until the dialog closes, and its return code is ignored because the handler
		// always returns null.
		wizardDialog.open();
		return null;
	}

	private static ProductsModelWizard createWizard() {
		ProductsModelWizard wizard = new ProductsModelWizard();
		// init must run before the wizard is shown in a dialog. It receives the workbench and an
		// empty selection, so nothing from the user's current selection reaches the wizard.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection());
		return wizard;
	}

}
