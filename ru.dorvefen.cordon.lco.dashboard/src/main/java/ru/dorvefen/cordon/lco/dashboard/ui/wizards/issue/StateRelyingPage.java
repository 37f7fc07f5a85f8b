/*
 * Wizard page whose content must be rebuilt by init just before it is shown.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue;

import org.eclipse.jface.wizard.WizardPage;

public abstract class StateRelyingPage extends WizardPage {

	public StateRelyingPage(String pageName) {
		super(pageName);
	}

	public abstract void init() throws Exception;

}
