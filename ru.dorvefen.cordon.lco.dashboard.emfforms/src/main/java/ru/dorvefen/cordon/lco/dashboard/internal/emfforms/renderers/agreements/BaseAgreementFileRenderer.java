/*
 * Hooks the inherited button to a two-step pick. A subclass locates a file, then makes it resident
 * and names the resource, and that name is written into the bound text and so into the model.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.agreements;

import java.io.File;
import java.util.Optional;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.swt.reporting.RenderingFailedReport;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.TextWithButtonRenderer;

/**
 * The button picks an agreement file and makes it resident in the workspace; the text then holds
 * the name the file is resident under.
 */
public abstract class BaseAgreementFileRenderer extends TextWithButtonRenderer {

	protected BaseAgreementFileRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
	}

	@Override
	protected Control createSWTControl(Composite parent) {
		Control control = super.createSWTControl(parent);
		// The listener is added after super has created the button, which is null before that.
		button.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> settle()));
		return control;
	}

	/**
	 * An empty result leaves the text and the model unchanged.
	 */
	protected abstract Optional<File> locatedAgreementFile();

	protected abstract String residentAgreementResource(File file) throws Exception;

	private void settle() {
		try {
			Optional<File> file = locatedAgreementFile();
			if (file.isPresent()) {
				// setText fires Modify, and the inherited binding writes that value to the model.
				text.setText(residentAgreementResource(file.get()));
			}
		} catch (Exception e) {
			// Any failure from either step is reported through the report service instead of
			// reaching the SWT event loop; the text keeps its previous value.
			getReportService().report(new RenderingFailedReport(e));
		}
	}

}
