/*
 * Runs the Eclipse workbench startup: it registers the IDE adapters, opens new windows in the
 * dashboard perspective, and gives each window's setup to a CordonWindowAdvisor.
 */
package ru.dorvefen.cordon.ui.internal.application;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.ide.IDE;

import ru.dorvefen.cordon.ui.workbench.DashboardPerspectiveId;

public final class CordonWorkbenchAdvisor extends WorkbenchAdvisor {

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new CordonWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return new DashboardPerspectiveId().get();
	}

	@Override
	public void preStartup() {
		// The IDE adapters are registered before the superclass startup hook runs, so they are
		// available for the rest of workbench startup.
		IDE.registerAdapters();
		super.preStartup();
	}
}
