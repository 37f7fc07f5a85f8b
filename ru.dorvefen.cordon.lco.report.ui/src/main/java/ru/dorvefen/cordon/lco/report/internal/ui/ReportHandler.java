/*
 * Handles the command by opening the report dialog over the active shell and passing it an Eclipse
 * context built from this bundle's OSGi services. The result is the dialog's return code.
 */
package ru.dorvefen.cordon.lco.report.internal.ui;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;
import org.osgi.framework.FrameworkUtil;

public final class ReportHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell parentShell = getActiveShell(event);
		ReportDialog dialog = new ReportDialog(parentShell, createContext());
		return dialog.open();
	}

	private static Shell getActiveShell(ExecutionEvent event) {
		return HandlerUtil.getActiveShell(event);
	}

	private IEclipseContext createContext() {
		// The service context exposes the OSGi services of this bundle's context, and the dialog
		// hands it to PeriodReport.
		return EclipseContextFactory.getServiceContext(FrameworkUtil.getBundle(getClass()).getBundleContext());
	}

}
