/*
 * Command handler that builds a users model wizard and shows it in a dialog over the active shell.
 * The wizard is created and initialized before the dialog is constructed around it.
 */
package ru.dorvefen.cordon.lco.users.a.a.a;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.lco.users.a.a.UsersModelWizard;

public final class OpenUsersWizardHandler extends AbstractHandler implements IHandler {

	@Override
	public final Object execute(ExecutionEvent event) throws ExecutionException {
		// Parenting the dialog to the event's active shell keeps it tied to the window that ran
		// the command.
		Shell shell = HandlerUtil.getActiveShell(event);
		UsersModelWizard wizard = createWizard();
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// The return code of open is ignored, and the handler returns null as its result.
		dialog.open();
		return null;
	}

	private static UsersModelWizard createWizard() {
		UsersModelWizard wizard = new UsersModelWizard();
		// An empty selection is passed, so the wizard is initialized without reference to whatever
		// is currently selected.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection());
		return wizard;
	}
}
