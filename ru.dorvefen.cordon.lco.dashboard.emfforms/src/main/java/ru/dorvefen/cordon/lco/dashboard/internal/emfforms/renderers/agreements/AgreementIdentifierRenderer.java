/*
 * Renders an agreement identifier field as an editable text with a button that opens an agreement
 * selection dialog. The agreement registry is taken from the view model context at construction.
 * When the button is pressed, the current bound value, if it is a string, is looked up in the
 * registry so the dialog can preselect that agreement. The chosen agreement's identifier is then
 * written into the text. An unset value shows as the empty string.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.agreements;

import jakarta.inject.Inject;

import java.util.Optional;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedReport;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.lco.agreements.AgreementRegistry;
import ru.dorvefen.cordon.lco.agreements.ui.SelectedAgreement;
import ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.TextWithButtonRenderer;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;

public class AgreementIdentifierRenderer extends TextWithButtonRenderer {

	private static final String IDENTIFIER_EMPTY = ""; //$NON-NLS-1$
	private final AgreementRegistry registry;

	@Inject
	public AgreementIdentifierRenderer(//
			final VControl vElement, //
			final ViewModelContext viewContext, //
			final ReportService reportService, //
			final EMFFormsDatabinding emfFormsDatabinding, //
			final EMFFormsLabelProvider emfFormsLabelProvider, //
			final VTViewTemplateProvider vtViewTemplateProvider //
	) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
		this.registry = viewContext.getService(AgreementRegistry.class);
	}

	@Override
	protected Control createSWTControl(final Composite parent) {
		// The superclass creates the text and button fields, so they can be used only after this
		// call.
		Control control = super.createSWTControl(parent);
		// The text stays editable, so an identifier can be typed directly as well as picked from
		// the dialog.
		text.setEditable(true);
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				selectIdentifier();
			}
		});
		return control;
	}

	@Override
	protected String getUnsetText() {
		return IDENTIFIER_EMPTY;
	}

	protected void selectIdentifier() {
		// The dialog is parented to whichever shell is active when the button is pressed.
		Shell shell = Display.getDefault().getActiveShell();
		// The value stays empty when the bound value is not a string, when the registry does not
		// know the id, or when databinding fails. In each of those cases the dialog opens with
		// nothing preselected.
		Optional<Agreement> initial = Optional.empty();
		try {
			Object value = getModelValue().getValue();
			if (value instanceof String id) {
				initial = registry.agreement(id);
			}
		} catch (DatabindingFailedException e) {
			// A binding failure is reported but does not stop the dialog from opening.
			getReportService().report(new DatabindingFailedReport(e));
		}
		Optional<Agreement> descriptor = new SelectedAgreement(shell, registry, initial).get();
		// A cancelled dialog, or an agreement with a null identifier, leaves the text unchanged.
		if (descriptor.isPresent()) {
			String identifier = descriptor.get().getIdentifier();
			if (identifier != null) {
				text.setText(identifier);
			}
		}
	}

}
