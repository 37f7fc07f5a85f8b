/*
 * E4 command handler that asks the shared workbench helper to create a resource in the features
 * domain.
 */
package ru.dorvefen.cordon.lco.features.ui.handlers;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;

import ru.dorvefen.cordon.lco.workbench.LocWokbench;

public class CreateFeatureSetHandler {

	@Execute
	public void execute(IEclipseContext context) {
		String domain = "features"; //$NON-NLS-1$
		String perspectiveId = "ru.dorvefen.cordon.lco.features.ui.perspective.main"; //$NON-NLS-1$
		// Domain and perspective id match those in LoadFeatureSetHandler, so change both together.
		LocWokbench.createDomainResource(context, domain, perspectiveId);
	}

}
