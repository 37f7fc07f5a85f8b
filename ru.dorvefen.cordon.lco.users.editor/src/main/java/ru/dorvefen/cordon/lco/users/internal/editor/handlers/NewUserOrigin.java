/*
 * Command handler that opens the users model wizard in a dialog parented on the active shell.
 */
package ru.dorvefen.cordon.lco.users.internal.editor.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.lco.users.internal.editor.UsersModelWizard;

public final class NewUserOrigin extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new WizardDialog(HandlerUtil.getActiveShell(event), wizard()).open();
		// The command has no result to report, so null is returned.
		return null;
	}

	private UsersModelWizard wizard() {
		UsersModelWizard wizard = new UsersModelWizard();
		// The wizard is initialized before the dialog opens, with an empty selection rather than
		// the selection carried by the event.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection());
		return wizard;
	}

}
