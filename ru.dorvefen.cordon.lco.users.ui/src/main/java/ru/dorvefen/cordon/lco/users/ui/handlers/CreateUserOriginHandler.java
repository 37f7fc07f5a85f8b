/*
 * Command handler that has the workbench create a resource for the "users" domain, tied to the
 * main users perspective.
 */
package ru.dorvefen.cordon.lco.users.ui.handlers;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;

import ru.dorvefen.cordon.lco.users.ui.UsersUi;
import ru.dorvefen.cordon.lco.workbench.LocWokbench;

public class CreateUserOriginHandler {

	@Execute
	public void execute(IEclipseContext context) {
		// Kept equal to the domain in LoadUserOriginHandler so that creating and loading refer to
		// the same domain.
		String domain = "users"; //$NON-NLS-1$
		String perspectiveId = UsersUi.PERSPECTIVE_MAIN;
		LocWokbench.createDomainResource(context, domain, perspectiveId);
	}

}
