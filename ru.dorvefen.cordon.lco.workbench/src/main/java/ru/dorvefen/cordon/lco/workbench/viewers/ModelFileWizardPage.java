package ru.dorvefen.cordon.lco.workbench.viewers;

import java.util.Locale;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

import ru.dorvefen.cordon.lco.internal.workbench.i18n.ModelFileMessages;

/**
 * Names a new model file: besides the empty or already taken names the base page refuses, it
 * refuses a name that does not end with the domain's extension.
 */
public final class ModelFileWizardPage extends WizardNewFileCreationPage {

	private final String extension;

	public ModelFileWizardPage(String extension, IStructuredSelection selection) {
		super("model-file", selection); //$NON-NLS-1$
		this.extension = extension;
	}

	@Override
	protected boolean validatePage() {
		// The base checks run first, so their error message takes precedence.
		if (!super.validatePage()) {
			return false;
		}
		// Locale.ROOT keeps case folding independent of the default locale, so "Model.XMI" passes
		// for the extension "xmi".
		String suffix = "." + extension.toLowerCase(Locale.ROOT); //$NON-NLS-1$
		if (!getFileName().toLowerCase(Locale.ROOT).endsWith(suffix)) {
			setErrorMessage(NLS.bind(ModelFileMessages.ModelFileWizardPage_extension, suffix));
			return false;
		}
		return true;
	}

}
