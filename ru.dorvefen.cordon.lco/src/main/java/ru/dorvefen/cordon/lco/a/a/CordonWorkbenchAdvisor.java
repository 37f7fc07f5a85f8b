/*
 * Top-level workbench advisor: it sets which perspective a new window opens with, registers the
 * IDE adapters before startup, and creates a CordonWindowAdvisor for every window the workbench
 * configures.
 */
package ru.dorvefen.cordon.lco.a.a;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.ide.IDE;

import ru.dorvefen.cordon.lco.workbench.CordonUiWorkbench;

public final class CordonWorkbenchAdvisor extends WorkbenchAdvisor {

	@Override
	public final WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new CordonWindowAdvisor(configurer);
	}

	@Override
	public final String getInitialWindowPerspectiveId() {
		return CordonUiWorkbench.Perspectives.dashboard.id();
	}

	/**
	 * Adapters are registered before the superclass step so they exist by the time windows and
	 * parts ask for them.
	 */
	@Override
	public final void preStartup() {
		IDE.registerAdapters();
		super.preStartup();
	}

}
