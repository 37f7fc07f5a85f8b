/*
 * Drives the Eclipse workbench lifecycle: it creates a CordonWindowAdvisor for each window and
 * opens the initial window in the dashboard perspective.
 */
package ru.dorvefen.cordon.lco.internal.application;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.ide.IDE;

import ru.dorvefen.cordon.lco.workbench.CordonUiWorkbench;

public final class CordonWorkbenchAdvisor extends WorkbenchAdvisor {

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new CordonWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return CordonUiWorkbench.Perspectives.dashboard.id();
	}

	@Override
	public void preStartup() {
		// Registers the Eclipse IDE adapters for workspace objects before the base class runs its
		// own pre-startup work.
		IDE.registerAdapters();
		super.preStartup();
	}
}
