// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.swt;

import java.util.Collection;
import java.util.Date;

import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.conversion.IConverter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.AbstractControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

/**
 * The control a feature gets when no renderer is registered for it: a check box for a boolean, a
 * date field for a date, a drop-down for an enumeration, a text for any other value (written on
 * each key when the form's property "useOnModifyDatabinding" is "true", else when the text is
 * left), the label of the object a single reference points to, the values of a many-valued
 * attribute.
 */
final class DefaultControlRenderer extends AbstractControlSWTRenderer {

	private final Labels labels;

	DefaultControlRenderer(VControl control, ViewModelContext context, Labels labels) {
		super(control, context, ReportService.LOG);
		this.labels = labels;
	}

	@Override
	protected Control renderControl(Composite cell) throws DatabindingFailedException {
		EStructuralFeature feature = getVElement().feature();
		EClassifier type = feature.getEType();
		if (feature.isMany()) {
			return values(cell, feature);
		}
		if (feature instanceof EReference) {
			return pointed(cell);
		}
		if (type instanceof EEnum) {
			return choice(cell, (EEnum) type);
		}
		if (type.getInstanceClass() == boolean.class || type.getInstanceClass() == Boolean.class) {
			return check(cell);
		}
		if (type.getInstanceClass() == Date.class) {
			return date(cell);
		}
		return text(cell);
	}

	private Control text(Composite cell) throws DatabindingFailedException {
		Text text = new Text(cell, SWT.BORDER | SWT.SINGLE);
		boolean onModify = getViewModelContext().getViewModel().properties().get("useOnModifyDatabinding") //$NON-NLS-1$
				.map(String::valueOf).filter(Boolean::parseBoolean).isPresent();
		int[] events = onModify ? new int[] { SWT.Modify } : new int[] { SWT.FocusOut, SWT.DefaultSelection };
		getDataBindingContext().bindValue(WidgetProperties.text(events).observe(text), getModelValue());
		return text;
	}

	private Control check(Composite cell) throws DatabindingFailedException {
		Button check = new Button(cell, SWT.CHECK);
		getDataBindingContext().bindValue(WidgetProperties.buttonSelection().observe(check), getModelValue());
		return check;
	}

	/**
	 * An unset date shows today; it is written only when the user picks one.
	 */
	private Control date(Composite cell) throws DatabindingFailedException {
		DateTime date = new DateTime(cell, SWT.DATE | SWT.DROP_DOWN | SWT.BORDER);
		getDataBindingContext().bindValue(WidgetProperties.dateTimeSelection().observe(date), getModelValue(),
				UpdateValueStrategy.create(IConverter.<Date, Object>create(picked -> picked)),
				UpdateValueStrategy.create(IConverter.<Object, Date>create(value -> value == null ? new Date() : (Date) value)));
		date.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		return date;
	}

	private Control choice(Composite cell, EEnum type) throws DatabindingFailedException {
		ComboViewer combo = new ComboViewer(cell, SWT.READ_ONLY | SWT.DROP_DOWN);
		combo.setContentProvider(ArrayContentProvider.getInstance());
		combo.setLabelProvider(LabelProvider.createTextProvider(literal -> ((Enumerator) literal).getLiteral()));
		combo.setInput(type.getELiterals().stream().map(EEnumLiteral::getInstance).toList());
		getDataBindingContext().bindValue(ViewerProperties.singleSelection().observe(combo), getModelValue());
		return combo.getControl();
	}

	private Control pointed(Composite cell) throws DatabindingFailedException {
		Text text = new Text(cell, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY);
		getDataBindingContext().bindValue(WidgetProperties.text().observe(text), getModelValue(),
				new UpdateValueStrategy<>(UpdateValueStrategy.POLICY_NEVER),
				UpdateValueStrategy.create(IConverter.<Object, String>create(labels::text)));
		return text;
	}

	private Control values(Composite cell, EStructuralFeature feature) throws DatabindingFailedException {
		EObject owner = getVElement().owner(getViewModelContext().getDomainModel())
				.orElseThrow(() -> new DatabindingFailedException("The owner of the values is unset")); //$NON-NLS-1$
		List list = new List(cell, SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.heightHint = list.getItemHeight() * 3;
		list.setLayoutData(data);
		Runnable show = () -> list.setItems(((Collection<?>) owner.eGet(feature)).stream() //
				.map(value -> feature.getEType() instanceof EDataType
						? EcoreUtil.convertToString((EDataType) feature.getEType(), value)
						: labels.text(value)) //
				.toArray(String[]::new));
		AdapterImpl listener = new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				if (notification.getFeature() == feature && !list.isDisposed()) {
					show.run();
				}
			}
		};
		owner.eAdapters().add(listener);
		list.addDisposeListener(e -> owner.eAdapters().remove(listener));
		show.run();
		return list;
	}

}
