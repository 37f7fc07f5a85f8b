/*
 * A command handler that opens the new-agreements-model wizard in a dialog parented to the active
 * shell. The wizard is built and initialized before the dialog opens. It gets the workbench and an
 * empty selection, so it starts with no preselected resource.
 */
package ru.dorvefen.cordon.a.a.a.a;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.a.a.a.AgreementsModelWizard;

public final class AgreementsNewWizardHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveShell(event);
		AgreementsModelWizard wizard = createWizard();
		// open() blocks until the user finishes or cancels, and its return code is ignored.
		new WizardDialog(shell, wizard).open();
		// AbstractHandler allows a null result, and nothing is passed back to the command
		// framework.
		return null;
	}

	private static AgreementsModelWizard createWizard() {
		AgreementsModelWizard wizard = new AgreementsModelWizard();
		IWorkbench workbench = PlatformUI.getWorkbench();
		IStructuredSelection selection = new StructuredSelection();
		// init must run before the dialog asks the wizard for its pages.
		wizard.init(workbench, selection);
		return wizard;
	}

}
