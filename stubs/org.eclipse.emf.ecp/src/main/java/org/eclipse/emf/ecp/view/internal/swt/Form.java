// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.swt;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.AbstractControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.swt.reporting.RenderingFailedReport;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * One row of label and control per feature of the context's object. A registered renderer draws the
 * feature it targets; otherwise derived, transient, unchangeable and container features are left
 * out, a single containment becomes a group of the contained object's rows and a many-valued
 * reference a table. A renderer registered for the object's type without a feature draws a section
 * across the form under the rows.
 */
public final class Form {

	private final ViewModelContext context;
	private final Renderers renderers = new Renderers();
	private final Labels labels;

	public Form(ViewModelContext context) {
		this.context = context;
		this.labels = new Labels(context.editingDomain());
	}

	public Composite install(Composite parent) throws ECPRendererException {
		Composite form = new Composite(parent, SWT.NONE);
		form.setLayout(new GridLayout(2, false));
		if (parent.getLayout() instanceof GridLayout) {
			form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		}
		form.addDisposeListener(e -> labels.dispose());
		try {
			for (VControl control : context.getViewModel().controls()) {
				row(form, control);
			}
			section(form);
		} catch (ECPRendererException e) {
			form.dispose();
			throw e;
		}
		return form;
	}

	private void row(Composite form, VControl control) throws ECPRendererException {
		Optional<EObject> owner = control.owner(context.getDomainModel());
		if (owner.isEmpty()) {
			return;
		}
		Optional<Class<?>> registered = renderers.applicable(context.getDomainModel(), control);
		if (registered.isPresent()) {
			cell(form, owner.get(), control, () -> new RendererCreation(control, context).create(registered.get()));
			return;
		}
		EStructuralFeature feature = control.feature();
		if (hidden(feature)) {
			return;
		}
		if (feature instanceof EReference && ((EReference) feature).isContainment() && !feature.isMany()) {
			group(form, owner.get(), control);
			return;
		}
		cell(form, owner.get(), control, () -> feature instanceof EReference && feature.isMany() //
				? new DefaultReferences(control, context) //
				: new DefaultControlRenderer(control, context, labels));
	}

	private boolean hidden(EStructuralFeature feature) {
		return feature.isDerived() || feature.isTransient() || !feature.isChangeable()
				|| (feature instanceof EReference && ((EReference) feature).isContainer())
				|| (feature.getEType() instanceof EDataType && !((EDataType) feature.getEType()).isSerializable());
	}

	private void group(Composite form, EObject owner, VControl control) throws ECPRendererException {
		Group group = new Group(form, SWT.NONE);
		group.setText(labels.feature(owner, control.feature()));
		GridDataFactory.fillDefaults().span(2, 1).grab(true, false).applyTo(group);
		group.setLayout(new GridLayout(2, false));
		Object contained = owner.eGet(control.feature());
		if (!(contained instanceof EObject)) {
			new Label(group, SWT.NONE).setText(Messages.Form_unset);
			return;
		}
		for (EStructuralFeature feature : ((EObject) contained).eClass().getEAllStructuralFeatures()) {
			row(group, control.child(feature));
		}
	}

	private void section(Composite form) throws ECPRendererException {
		VControl whole = new VControl(List.of());
		Optional<Class<?>> registered = renderers.applicable(context.getDomainModel(), whole);
		if (registered.isEmpty()) {
			return;
		}
		Composite cell = new Composite(form, SWT.NONE);
		GridLayoutFactory.fillDefaults().applyTo(cell);
		GridDataFactory.fillDefaults().span(2, 1).grab(true, false).applyTo(cell);
		draw(cell, () -> new RendererCreation(whole, context).create(registered.get()));
	}

	private void cell(Composite form, EObject owner, VControl control, Creation renderer) {
		Label label = new Label(form, SWT.NONE);
		label.setText(labels.feature(owner, control.feature()));
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP).indent(0, 3).applyTo(label);
		Composite cell = new Composite(form, SWT.NONE);
		GridLayoutFactory.fillDefaults().applyTo(cell);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(cell);
		draw(cell, renderer);
	}

	/**
	 * A renderer that cannot be built or fails to draw leaves a note in its cell; the other rows
	 * are drawn all the same.
	 */
	private void draw(Composite cell, Creation renderer) {
		try {
			Control drawn = renderer.get().render(cell);
			if (drawn.getLayoutData() == null && drawn.getParent().getLayout() instanceof GridLayout) {
				int height = (drawn.getStyle() & SWT.V_SCROLL) == 0 ? SWT.DEFAULT : 120;
				GridDataFactory.fillDefaults().grab(true, false).hint(SWT.DEFAULT, height).applyTo(drawn);
			}
		} catch (ECPRendererException | DatabindingFailedException | RuntimeException e) {
			ReportService.LOG.report(new RenderingFailedReport(e));
			new Label(cell, SWT.WRAP).setText(NLS.bind(Messages.Form_failed, e.getMessage()));
		}
	}

	@FunctionalInterface
	private interface Creation {

		AbstractControlSWTRenderer get() throws ECPRendererException;

	}

}
