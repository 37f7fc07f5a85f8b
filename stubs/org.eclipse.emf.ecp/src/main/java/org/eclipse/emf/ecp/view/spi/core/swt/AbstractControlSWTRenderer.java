// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.core.swt;

import java.util.List;
import java.util.Optional;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.emf.databinding.EMFDataBindingContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.view.internal.swt.DomainValueProperty;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Draws the control of one feature of a form: what the renderer draws sits in a cell of its own, its
 * bindings live as long as the cell.
 */
public abstract class AbstractControlSWTRenderer {

	private final VControl control;
	private final ViewModelContext context;
	private final ReportService reports;
	private Optional<Realm> realm = Optional.empty();
	private Optional<DataBindingContext> bindings = Optional.empty();

	protected AbstractControlSWTRenderer(VControl control, ViewModelContext context, ReportService reports) {
		this.control = control;
		this.context = context;
		this.reports = reports;
	}

	public final Control render(Composite cell) throws DatabindingFailedException {
		Realm display = DisplayRealm.getRealm(cell.getDisplay());
		realm = Optional.of(display);
		bindings = Optional.of(new EMFDataBindingContext(display));
		cell.addDisposeListener(e -> dispose());
		context.onDispose(this::dispose);
		return renderControl(cell);
	}

	protected abstract Control renderControl(Composite cell) throws DatabindingFailedException;

	public void dispose() {
		bindings.ifPresent(DataBindingContext::dispose);
		bindings = Optional.empty();
	}

	protected final VControl getVElement() {
		return control;
	}

	protected final ViewModelContext getViewModelContext() {
		return context;
	}

	protected final ReportService getReportService() {
		return reports;
	}

	protected final DataBindingContext getDataBindingContext() {
		return bindings.orElseThrow(() -> new IllegalStateException("The control is not rendered")); //$NON-NLS-1$
	}

	/**
	 * The editing domain of the form, else the one the object belongs to; null when the object has
	 * none and the controls write into it directly.
	 */
	protected final EditingDomain getEditingDomain(EObject object) {
		return context.editingDomain().orElseGet(() -> AdapterFactoryEditingDomain.getEditingDomainFor(object));
	}

	/**
	 * The value of the control's feature on the form's object; what is written to it becomes a set
	 * command on the editing domain.
	 */
	protected final IObservableValue<Object> getModelValue() throws DatabindingFailedException {
		List<EStructuralFeature> path = control.path();
		if (path.isEmpty()) {
			throw new DatabindingFailedException("The control of a whole object has no value"); //$NON-NLS-1$
		}
		IValueProperty<Object, Object> property = value(path.get(0));
		for (EStructuralFeature next : path.subList(1, path.size())) {
			property = property.value(value(next));
		}
		Realm observing = realm.orElseThrow(() -> new DatabindingFailedException("The control is not rendered")); //$NON-NLS-1$
		return property.observe(observing, context.getDomainModel());
	}

	private IValueProperty<Object, Object> value(EStructuralFeature feature) throws DatabindingFailedException {
		if (feature.isMany()) {
			throw new DatabindingFailedException(
					String.format("%s is many-valued and has no single value", feature.getName())); //$NON-NLS-1$
		}
		return new DomainValueProperty(feature, object -> Optional.ofNullable(getEditingDomain(object)));
	}

}
