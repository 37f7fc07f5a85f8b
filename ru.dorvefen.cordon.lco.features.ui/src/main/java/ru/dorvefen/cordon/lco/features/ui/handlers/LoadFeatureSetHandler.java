/*
 * E4 command handler that asks the shared workbench helper to load a resource from the features
 * domain.
 */
package ru.dorvefen.cordon.lco.features.ui.handlers;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;

import ru.dorvefen.cordon.lco.workbench.LocWokbench;

public class LoadFeatureSetHandler {

	@Execute
	public void execute(IEclipseContext eclipseContext) {
		String domain = "features"; //$NON-NLS-1$
		String perspectiveId = "ru.dorvefen.cordon.lco.features.ui.perspective.main"; //$NON-NLS-1$
		// E4 injects the context when the command runs, and it is passed on unchanged with the
		// same domain and perspective id as the create handler.
		LocWokbench.loadDomainResource(eclipseContext, domain, perspectiveId);
	}

}
