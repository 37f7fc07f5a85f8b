// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.swt;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecp.view.internal.control.multireference.MultiReferenceSWTRenderer;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;

/**
 * The table of a many-valued reference no renderer is registered for: existing objects are offered
 * for cross references only, contained ones are made new.
 */
final class DefaultReferences extends MultiReferenceSWTRenderer {

	DefaultReferences(VControl control, ViewModelContext context) {
		super(control, context, ReportService.LOG, new EMFFormsDatabinding() {
		}, new EMFFormsLabelProvider() {
		}, new VTViewTemplateProvider() {
		}, new ImageRegistryService() {
		});
	}

	@Override
	protected boolean showAddExistingButton() {
		return !((EReference) getVElement().feature()).isContainment();
	}

}
