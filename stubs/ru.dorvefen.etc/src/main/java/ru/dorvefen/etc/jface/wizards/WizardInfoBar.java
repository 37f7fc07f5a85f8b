// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.jface.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;

/**
 * The message line of the page a wizard shows.
 */
public final class WizardInfoBar {

	private final IWizard wizard;

	public WizardInfoBar(IWizard wizard) {
		this.wizard = wizard;
	}

	public void installError(String message) {
		error(message);
	}

	public void wipe() {
		error(null);
	}

	private void error(String message) {
		if (wizard.getContainer() == null) {
			return;
		}
		IWizardPage page = wizard.getContainer().getCurrentPage();
		if (page instanceof WizardPage) {
			((WizardPage) page).setErrorMessage(message);
		}
	}

}
