/*
 * Command handler that opens the licence conversion wizard over the active shell.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.convert.ConvertLicenseWizard;
import ru.dorvefen.etc.jface.selection.FilteredSelection;

/**
 * Opens the convert licence wizard on the selected issued packs.
 */
public final class ConvertLicenseHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) {
		// The wizard gets the workbench-level Eclipse context rather than one belonging to a part.
		IEclipseContext context = PlatformUI.getWorkbench().getService(IEclipseContext.class);
		// The current structured selection is narrowed by FilteredSelection to PersonalLicensePack
		// before it reaches the wizard; open() blocks until the dialog closes.
		new WizardDialog(HandlerUtil.getActiveShell(event), new ConvertLicenseWizard(context,
				new FilteredSelection<>(HandlerUtil.getCurrentStructuredSelection(event), PersonalLicensePack.class)
						.get())).open();
		// Nothing is reported back as the command's result.
		return null;
	}

}
