package ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses.issue;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating.FloatingDataPack;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating.IssueFloatingLicenseWizard;

/**
 * Opens the floating licence wizard with the plan, users and product version of the selection.
 */
public final class IssueFloatingLicenseHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) {
		FromSelection selection = new FromSelection(event);
		IEclipseContext context = PlatformUI.getWorkbench().getService(IEclipseContext.class);
		// The floating pack takes every user of the selection, while the personal handler passes
		// only one; plan and product stay empty when not selected.
		WizardDialog dialog = new WizardDialog(HandlerUtil.getActiveShell(event), new IssueFloatingLicenseWizard(context,
				new FloatingDataPack(selection.plan(), selection.users(), selection.product())));
		// room for the form of the pack, which is the tallest page
		dialog.setPageSize(720, 560);
		dialog.open();
		// Null is returned whether the wizard finished or was cancelled.
		return null;
	}

}
