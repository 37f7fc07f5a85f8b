// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.core.swt;

import org.eclipse.core.databinding.Binding;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A control made of SWT widgets: created first, then bound.
 */
public abstract class SimpleControlSWTControlSWTRenderer extends AbstractControlSWTRenderer {

	protected SimpleControlSWTControlSWTRenderer(VControl vElement, ViewModelContext viewContext,
			ReportService reportService, EMFFormsDatabinding emfFormsDatabinding,
			EMFFormsLabelProvider emfFormsLabelProvider, VTViewTemplateProvider vtViewTemplateProvider) {
		// The databinding, label provider and template provider arguments are dropped here and
		// only the first three reach the superclass; in EMF Forms this constructor passes all six
		// on, so subclasses can get those services back from it.
		super(vElement, viewContext, reportService);
	}

	@Override
	protected final Control renderControl(Composite cell) throws DatabindingFailedException {
		Control control = createSWTControl(cell);
		createBindings(control);
		return control;
	}

	protected abstract Control createSWTControl(Composite parent) throws DatabindingFailedException;

	protected abstract Binding[] createBindings(Control control) throws DatabindingFailedException;

	protected abstract String getUnsetText();

}
