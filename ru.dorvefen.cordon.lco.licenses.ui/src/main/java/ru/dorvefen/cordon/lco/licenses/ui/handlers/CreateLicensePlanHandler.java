/*
 * Runs when the e4 framework executes the create command for the licenses domain; it passes the
 * injected context, the fixed domain string and the licenses main perspective id to
 * LocWokbench.createDomainResource.
 */
package ru.dorvefen.cordon.lco.licenses.ui.handlers;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;

import ru.dorvefen.cordon.lco.licenses.ui.LicensesUi;
import ru.dorvefen.cordon.lco.workbench.LocWokbench;

public final class CreateLicensePlanHandler {
	
	@Execute
	public void execute(IEclipseContext context) {
		String domain = "licenses";
		// Match the domain string used by the open handler.
		String perspectiveId = LicensesUi.PERSPECTIVE_MAIN;
		LocWokbench.createDomainResource(context, domain, perspectiveId);
	}
}
