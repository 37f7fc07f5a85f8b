/*
 * Runs when the e4 framework executes the open command for the licenses domain; it passes the
 * injected context, the domain string and the main perspective id to
 * LocWokbench.loadDomainResource.
 */
package ru.dorvefen.cordon.lco.licenses.ui.handlers;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;

import ru.dorvefen.cordon.lco.licenses.ui.LicensesUi;
import ru.dorvefen.cordon.lco.workbench.LocWokbench;

public class OpenLicensePlanHandler {

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// Must stay equal to the domain string in the create handler.
		String domain = "licenses";
		String perspectiveId = LicensesUi.PERSPECTIVE_MAIN;
		LocWokbench.loadDomainResource(eclipseContext, domain, perspectiveId);
	}
}
