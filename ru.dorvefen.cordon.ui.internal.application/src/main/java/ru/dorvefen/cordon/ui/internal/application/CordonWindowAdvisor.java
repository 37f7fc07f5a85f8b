/*
 * Sets up each workbench window this advisor is created for, so that its menus and toolbars come
 * from a CordonActionBuilder built on the given action bar configurer.
 */
package ru.dorvefen.cordon.ui.internal.application;

import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public final class CordonWindowAdvisor extends WorkbenchWindowAdvisor {

	public CordonWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new CordonActionBuilder(configurer);
	}
}
