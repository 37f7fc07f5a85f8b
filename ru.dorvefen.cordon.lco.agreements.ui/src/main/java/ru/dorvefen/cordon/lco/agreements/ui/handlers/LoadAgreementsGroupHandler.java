/*
 * Eclipse 4 command handler that, when run, passes the injected context to the shared workbench
 * helper's load routine for the agreements domain.
 */
package ru.dorvefen.cordon.lco.agreements.ui.handlers;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;

import ru.dorvefen.cordon.lco.agreements.ui.AgreementsUi;
import ru.dorvefen.cordon.lco.workbench.LocWokbench;

public class LoadAgreementsGroupHandler {
	
	@Execute
	public void execute(IEclipseContext eclipseContext) {
		// The domain key and perspective id match those in the create handler, so both commands
		// address the same domain and perspective.
		LocWokbench.loadDomainResource(eclipseContext, "agreements", AgreementsUi.PERSPECTIVE_MAIN); //$NON-NLS-1$
	}

}
