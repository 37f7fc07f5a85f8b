// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.swt;

import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.ui.view.swt.ECPSWTViewRenderer;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContextFactory;
import org.eclipse.emf.ecp.view.spi.model.VView;
import org.eclipse.emf.ecp.view.spi.model.VViewModelProperties;
import org.eclipse.emf.ecp.view.spi.provider.ViewProviderHelper;
import org.eclipse.emf.ecp.view.spi.swt.reporting.RenderingFailedReport;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The form of one object in a dialog of its own; what is edited in it is written at once, as in the
 * form it was opened from.
 */
public final class FormDialog extends Dialog {

	private final EObject object;
	private final Optional<EditingDomain> domain;
	private final VViewModelProperties properties;

	public FormDialog(Shell shell, EObject object, Optional<EditingDomain> domain, VViewModelProperties properties) {
		super(shell);
		this.object = object;
		this.domain = domain;
		this.properties = properties;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		Labels labels = new Labels(domain);
		shell.setText(labels.text(object));
		labels.dispose();
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	protected Point getInitialSize() {
		Point size = super.getInitialSize();
		return new Point(Math.max(size.x, 600), Math.max(size.y, 480));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		VView view = ViewProviderHelper.getView(object, properties.inherited());
		ViewModelContext context = domain
				.map(given -> ViewModelContextFactory.INSTANCE.createViewModelContext(view, object, given))
				.orElseGet(() -> ViewModelContextFactory.INSTANCE.createViewModelContext(view, object));
		area.addDisposeListener(e -> context.dispose());
		try {
			ECPSWTViewRenderer.INSTANCE.render(area, context);
		} catch (ECPRendererException e) {
			ReportService.LOG.report(new RenderingFailedReport(e));
		}
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

}
