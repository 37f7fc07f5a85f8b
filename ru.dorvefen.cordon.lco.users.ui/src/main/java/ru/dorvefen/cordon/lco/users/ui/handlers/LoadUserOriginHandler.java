/*
 * Command handler that has the workbench load a resource for the "users" domain, tied to the main
 * users perspective.
 */
package ru.dorvefen.cordon.lco.users.ui.handlers;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;

import ru.dorvefen.cordon.lco.users.ui.UsersUi;
import ru.dorvefen.cordon.lco.workbench.LocWokbench;

public class LoadUserOriginHandler {

	/**
	 * The e4 framework calls this with the active context injected; the domain string must match
	 * CreateUserOriginHandler's.
	 */
	@Execute
	public void execute(IEclipseContext eclipseContext) {
		String domain = "users"; //$NON-NLS-1$
		String perspectiveId = UsersUi.PERSPECTIVE_MAIN;
		LocWokbench.loadDomainResource(eclipseContext, domain, perspectiveId);
	}

}
