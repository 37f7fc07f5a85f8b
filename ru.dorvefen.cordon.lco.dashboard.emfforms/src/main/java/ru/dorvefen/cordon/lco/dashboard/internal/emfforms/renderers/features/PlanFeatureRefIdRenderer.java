/*
 * Renders the feature reference of a license plan feature as an editable text field with a button.
 * A button click reads the current model value, opens the feature version dialog and applies the
 * chosen version. The chosen feature's identifier goes into the text field, and its version goes
 * into the version match of the plan feature's FeatureRef. The feature registry comes from the
 * view model context when the renderer is constructed.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.features;

import jakarta.inject.Inject;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.passage.lic.licenses.model.api.FeatureRef;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.TextWithButtonRenderer;
import ru.dorvefen.cordon.ltk.lic.features.model.FeatureRegistry;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;

public final class PlanFeatureRefIdRenderer extends TextWithButtonRenderer {

	private final FeatureRegistry registry;

	@Inject
	public PlanFeatureRefIdRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
		// Looked up once here. The button listener built in createSWTControl captures this
		// registry.
		registry = viewContext.getService(FeatureRegistry.class);

	}

	@Override
	protected Control createSWTControl(Composite parent) {
		Control control = super.createSWTControl(parent);
		// Editable so the identifier can be typed by hand as well as picked through the button.
		text.setEditable(true);
		// One listener per created control. Each click re-reads the model value, so the
		// preselection follows edits made since rendering.
		button.addSelectionListener(seletAndApplyFeatureVersion());
		return control;
	}

	@Override
	protected String getUnsetText() {
		// An unset identifier shows as an empty field instead of the inherited unset label.
		return ""; //$NON-NLS-1$
	}

	private SelectionListener seletAndApplyFeatureVersion() {
		return new FeatureVersionSelected(this::getModelValue, registry, getReportService())
				.asListener(this::installFeatureIdentifier);
	}

	/**
	 * Assumes the domain model of the view context is a LicensePlanFeature. The identifier comes
	 * from the version's owning feature, not from the version itself.
	 */
	private void installFeatureIdentifier(FeatureVersion version) {
		text.setText(version.getFeature().getIdentifier());
		FeatureRef model = ((LicensePlanFeature) getViewModelContext().getDomainModel()).getFeature();
		// Version is set by a command of the editing domain while the identifier goes through the
		// bound text, keeping both in step and both undoable.
		EditingDomain domain = getEditingDomain(model);
		// With no editing domain the version is written straight to the model and no command is
		// recorded for it.
		if (domain == null) {
			model.getVersionMatch().setVersion(version.getVersion());
			return;
		}
		// The structural feature is looked up by the name "version" on the version match's own
		// EClass.
		domain.getCommandStack().execute(SetCommand.create(domain, model.getVersionMatch(),
				model.getVersionMatch().eClass().getEStructuralFeature("version"), version.getVersion())); //$NON-NLS-1$
	}

}
