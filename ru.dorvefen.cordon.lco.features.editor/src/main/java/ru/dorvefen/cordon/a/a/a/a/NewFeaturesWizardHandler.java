/*
 * Handles a command by opening a modal wizard dialog for a new features model on the active shell
 * of the triggering event.
 */
package ru.dorvefen.cordon.a.a.a.a;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.a.a.a.FeaturesModelWizard;

public final class NewFeaturesWizardHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveShell(event);
		WizardDialog dialog = new WizardDialog(shell, createWizard());
		dialog.open();
		// The dialog's result is ignored and null is returned, as AbstractHandler allows when a
		// command has no result.
		return null;
	}

	private static FeaturesModelWizard createWizard() {
		var wizard = new FeaturesModelWizard();
		// The wizard starts from an empty selection, so no selected resource is passed as context.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection());
		return wizard;
	}

}
