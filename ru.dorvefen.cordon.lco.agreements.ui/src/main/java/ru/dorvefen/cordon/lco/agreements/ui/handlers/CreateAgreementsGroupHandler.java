/*
 * Eclipse 4 command handler whose execute method the framework calls with the injected context,
 * which it forwards to the shared workbench helper's create routine.
 */
package ru.dorvefen.cordon.lco.agreements.ui.handlers;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;

import ru.dorvefen.cordon.lco.agreements.ui.AgreementsUi;
import ru.dorvefen.cordon.lco.workbench.LocWokbench;

public class CreateAgreementsGroupHandler {

	@Execute
	public void execute(IEclipseContext context) {
		// The load handler passes the same domain key and perspective id, so both commands act on
		// one domain and perspective.
		LocWokbench.createDomainResource(context, "agreements", AgreementsUi.PERSPECTIVE_MAIN); //$NON-NLS-1$
	}

}
