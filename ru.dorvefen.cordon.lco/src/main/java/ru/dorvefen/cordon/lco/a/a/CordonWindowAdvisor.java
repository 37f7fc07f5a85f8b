/*
 * Bridges window creation to action contributions: when the workbench asks this window advisor for
 * an action bar advisor, it passes its IActionBarConfigurer straight into a new
 * CordonActionBuilder.
 */
package ru.dorvefen.cordon.lco.a.a;

import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Supplies each workbench window with an action bar advisor built by CordonActionBuilder.
 */
public final class CordonWindowAdvisor extends WorkbenchWindowAdvisor {

	public CordonWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	/**
	 * A new builder is made on each call, with no caching.
	 */
	@Override
	public final ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new CordonActionBuilder(configurer);
	}

}
