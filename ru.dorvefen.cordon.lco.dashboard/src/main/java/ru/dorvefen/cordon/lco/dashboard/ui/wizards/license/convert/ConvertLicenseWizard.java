/*
 * Single-page wizard that converts a chosen personal license pack to another format. The page
 * composes a request, and performFinish hands it to the ConvertLicenseService found in the Eclipse
 * context. A severe diagnostic keeps the wizard open with an error bar and a diagnostic dialog.
 * Otherwise a notification reports the produced file: as information when the diagnostic is clean,
 * and as a warning when it holds only non-severe problems.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.convert;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.base.diagnostic.NoErrors;
import org.eclipse.passage.lic.base.diagnostic.NoSevereErrors;
import org.eclipse.passage.lic.internal.jface.dialogs.licensing.DiagnosticDialog;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

import ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses.LicensesUiMessages;
import ru.dorvefen.cordon.lco.dashboard.ui.handlers.utils.IssuedNotification;
import ru.dorvefen.cordon.lco.licenses.api.ConvertLicenseService;
import ru.dorvefen.etc.jface.wizards.WizardInfoBar;

public final class ConvertLicenseWizard extends Wizard {

	private final IEclipseContext context;
	private final ConvertLicenseWizardPage page;

	public ConvertLicenseWizard(IEclipseContext context) {
		this(context, Collections.emptyList());
	}

	public ConvertLicenseWizard(IEclipseContext context, List<PersonalLicensePack> selection) {
		super();
		this.page = new ConvertLicenseWizardPage(context, selection);
		this.context = context;
	}

	@Override
	public final void addPages() {
		setWindowTitle(LicensesUiMessages.ConvertLicenseWizard_title);
		addPage(page);
	}

	@Override
	public final boolean performFinish() {
		ConvertLicenseService service = context.get(ConvertLicenseService.class);
		// compose unwraps the selected license, format and input path, so it relies on the page
		// being complete.
		ServiceInvocationResult<String> result = service.convert(page.compose());
		if (!new NoSevereErrors().test(result.diagnostic())) {
			new WizardInfoBar(this).installError(LicensesUiMessages.ConvertLicenseWizard_e_convertion);
			new DiagnosticDialog(getShell(), result.diagnostic()).open();
			// Returning false leaves the wizard open so the user can change the selection and try
			// again.
			return false;
		}
		new WizardInfoBar(this).wipe();
		expose(result);
		return true;
	}

	/**
	 * The result data is used as the path of the converted file, so it must be present once no
	 * severe errors were reported.
	 */
	private void expose(ServiceInvocationResult<String> result) {
		new IssuedNotification(getShell()).show(//
				LicensesUiMessages.ConvertLicenseWizard_ok_title, //
				String.format(LicensesUiMessages.ConvertLicenseWizard_ok_message, result.data().get()), //
				Paths.get(result.data().get()), //
				messageKind(result));
	}

	private int messageKind(ServiceInvocationResult<String> result) {
		return new NoErrors().test(result.diagnostic()) ? MessageDialog.INFORMATION : MessageDialog.WARNING;
	}

}
