package ru.dorvefen.cordon.lco.licenses.ui.handlers;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;

import ru.dorvefen.cordon.lco.workbench.LocWokbench;

public final class CreateLicensePlanHandler {
	
	@Execute
	public void execute(IEclipseContext context) {
		String domain = "licenses";
		// Same value as LicensesUi.PERSPECTIVE_MAIN, spelled out; keep both in step, and match the
		// domain string used by the open handler.
		String perspectiveId = "ru.dorvefen.cordon.lco.licenses.ui.perspective.main";
		LocWokbench.createDomainResource(context, domain, perspectiveId);
	}
}
