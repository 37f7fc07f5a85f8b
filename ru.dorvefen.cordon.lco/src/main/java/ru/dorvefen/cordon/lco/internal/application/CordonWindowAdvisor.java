/*
 * Sets up each Eclipse workbench window by supplying its action bar advisor, which the workbench
 * requests through createActionBarAdvisor while building the window.
 */
package ru.dorvefen.cordon.lco.internal.application;

import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public final class CordonWindowAdvisor extends WorkbenchWindowAdvisor {

	public CordonWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		// Each call returns a new builder bound to the configurer of the window being built.
		return new CordonActionBuilder(configurer);
	}
}
