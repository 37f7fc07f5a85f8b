/*
 * Command handler that opens the agreements model creation wizard in a dialog over the active
 * shell.
 */
package ru.dorvefen.cordon.agreements.internal.editor.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.agreements.internal.editor.AgreementsModelWizard;

public final class NewAgreementGroup extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// open() blocks until the dialog closes, and its return code is ignored because the
		// handler returns null in every case.
		new WizardDialog(HandlerUtil.getActiveShell(event), wizard()).open();
		return null;
	}

	private AgreementsModelWizard wizard() {
		AgreementsModelWizard wizard = new AgreementsModelWizard();
		// The wizard must be initialized before the dialog shows it, and it gets an empty
		// selection because no selected resource is passed to it.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection());
		return wizard;
	}
}
