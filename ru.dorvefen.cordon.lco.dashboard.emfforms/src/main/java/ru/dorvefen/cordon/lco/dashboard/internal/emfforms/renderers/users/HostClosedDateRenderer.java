/*
 * Shows a host's closed date with a ClosedDateEditor instead of EMF Forms data binding.
 * createSWTControl puts the editor into the parent composite. createBindings then points the same
 * editor at the host from the view context and its editing domain, and returns no bindings, so the
 * editor handles reading and writing the value itself.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.users;

import jakarta.inject.Inject;

import org.eclipse.core.databinding.Binding;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.SimpleControlSWTControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import ru.dorvefen.cordon.ltk.lic.users.jface.ClosedDateEditor;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;

public final class HostClosedDateRenderer extends SimpleControlSWTControlSWTRenderer {

	/**
	 * One editor per renderer, shared by createSWTControl, which installs it, and createBindings,
	 * which gives it the model.
	 */
	private final ClosedDateEditor editor = new ClosedDateEditor();

	@Inject
	public HostClosedDateRenderer(//
			final VControl vElement, //
			final ViewModelContext viewContext, //
			final ReportService reportService, //
			final EMFFormsDatabinding emfFormsDatabinding, //
			final EMFFormsLabelProvider emfFormsLabelProvider, //
			final VTViewTemplateProvider vtViewTemplateProvider //
	) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider,
				vtViewTemplateProvider);
	}

	@Override
	protected Binding[] createBindings(final Control control) throws DatabindingFailedException {
		// The model is the view context's domain model, not the control's bound feature, and the
		// cast assumes the form is showing a RuntimeEnvironmentHost.
		final RuntimeEnvironmentHost model = (RuntimeEnvironmentHost) getViewModelContext().getDomainModel();
		editor.show(model, getEditingDomain(model));
		// An empty array means EMF Forms keeps no binding of its own for this control.
		return new Binding[] {};
	}

	@Override
	protected Control createSWTControl(final Composite parent) throws DatabindingFailedException {
		return editor.install(parent);
	}

	@Override
	protected String getUnsetText() {
		// An unset value shows as an empty string instead of the base class's text.
		return "";
	}

}
