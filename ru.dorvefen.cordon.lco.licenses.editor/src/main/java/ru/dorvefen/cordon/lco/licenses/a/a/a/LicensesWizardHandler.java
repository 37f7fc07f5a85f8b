/*
 * Command handler that builds a LicensesModelWizard, initialises it against the workbench with an
 * empty selection, and shows it in a wizard dialog parented on the event's active shell.
 */
package ru.dorvefen.cordon.lco.licenses.a.a.a;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.lco.licenses.a.a.LicensesModelWizard;

/**
 * Opens the licenses model wizard in a dialog.
 * 
 * @see org.eclipse.core.commands.IHandler
 * @see org.eclipse.core.commands.AbstractHandler
 */
public final class LicensesWizardHandler extends AbstractHandler {

	public LicensesWizardHandler() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveShell(event);
		LicensesModelWizard wizard = createWizard();
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.open();
		// The dialog's return code from open() is discarded, and null is returned because the
		// command produces no result.
		return null;
	}

	private static LicensesModelWizard createWizard() {
		LicensesModelWizard wizard = new LicensesModelWizard();
		// The wizard is initialised with an empty selection whatever is selected when the command
		// runs.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection());
		return wizard;
	}

}
