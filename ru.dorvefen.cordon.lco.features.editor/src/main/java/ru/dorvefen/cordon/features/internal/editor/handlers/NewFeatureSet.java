/*
 * Command handler that opens the features model creation wizard in a dialog whose parent is the
 * shell that was active when the command ran.
 */
package ru.dorvefen.cordon.features.internal.editor.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.features.internal.editor.FeaturesModelWizard;

public final class NewFeatureSet extends AbstractHandler implements IHandler {
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		WizardDialog dialog = new WizardDialog(HandlerUtil.getActiveShell(event), wizard());
		dialog.open();
		// The command has no result value, so null is returned after the dialog is opened.
		return null;
	}

	/**
	 * Builds a new wizard on each execution and initialises it with the workbench and an empty
	 * selection, so no selected resources are passed to it.
	 */
	private FeaturesModelWizard wizard() {
		FeaturesModelWizard wizard = new FeaturesModelWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection());
		return wizard;
	}

}
