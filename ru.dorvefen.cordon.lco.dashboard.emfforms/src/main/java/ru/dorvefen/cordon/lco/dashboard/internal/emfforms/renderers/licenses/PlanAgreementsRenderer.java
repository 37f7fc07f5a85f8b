/*
 * Shows an agreements editor for a license plan inside an EMF Forms view. The constructor takes
 * the agreement and license registries from the view context. createSWTControl builds the editor
 * from them, and createBindings then loads the domain model into that editor. That order matters:
 * expose does nothing until the editor exists. Nothing is bound through data binding, so the
 * editor alone handles its own contents.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.licenses;

import jakarta.inject.Inject;

import org.eclipse.core.databinding.Binding;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.SimpleControlSWTControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import ru.dorvefen.cordon.lco.agreements.AgreementRegistry;
import ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.agreements.AgreementsEditor;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;

public final class PlanAgreementsRenderer extends SimpleControlSWTControlSWTRenderer {

	private final AgreementRegistry agreements;
	private final LicenseRegistry licenses;
	private AgreementsEditor editor;

	@Inject
	public PlanAgreementsRenderer(VControl element, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider) {
		super(element, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
		// Both registries are looked up once, at construction, and handed to every editor this
		// renderer creates.
		agreements = viewContext.getService(AgreementRegistry.class);
		licenses = viewContext.getService(LicenseRegistry.class);
	}

	@Override
	protected Binding[] createBindings(Control control) throws DatabindingFailedException {
		// createBindings is used as the moment to fill the editor, because by then
		// createSWTControl has already set the editor field.
		expose(getViewModelContext().getDomainModel());
		// The empty array means the framework keeps no binding that would sync or validate this
		// control.
		return new Binding[] {};
	}

	@Override
	protected Control createSWTControl(Composite parent) throws DatabindingFailedException {
		editor = new AgreementsEditor(agreements, licenses).install(parent);
		return editor.control();
	}

	@Override
	protected String getUnsetText() {
		return ""; //$NON-NLS-1$
	}

	private void expose(EObject eo) {
		// Guards against a call before createSWTControl, when there is no editor to fill yet.
		if (editor == null) {
			return;
		}
		// Only a LicensePlan is shown; any other domain model leaves the editor as it was built.
		if (eo instanceof LicensePlan plan) {
			editor.reflect(plan);
			return;
		}
	}

}
