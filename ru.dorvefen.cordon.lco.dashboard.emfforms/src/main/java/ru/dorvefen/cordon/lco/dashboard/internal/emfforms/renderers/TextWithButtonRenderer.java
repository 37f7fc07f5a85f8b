/*
 * Builds a two-column control of a non-editable text and a push button, and binds the text to the
 * control's model value through the renderer's data binding context. Subclasses add the button's
 * behaviour after calling createSWTControl, using the protected fields it fills.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers;

import org.eclipse.core.databinding.Binding;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.SimpleControlSWTControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * A read-only text of the feature's value with a button beside it; subclasses let the button pick
 * the value. The text is bound on every modification, so a value put into it is written at once.
 */
public abstract class TextWithButtonRenderer extends SimpleControlSWTControlSWTRenderer {

	/**
	 * Both fields are null until createSWTControl runs, and each call replaces them.
	 */
	protected Text text;
	protected Button button;

	protected TextWithButtonRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
	}

	@Override
	protected Control createSWTControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Two columns put the text and the button side by side; the composite itself grabs extra
		// width in its parent.
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(composite);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(composite);
		text = new Text(composite, SWT.BORDER | SWT.SINGLE);
		// The user cannot type into the text, so the only writes come from code calling setText.
		text.setEditable(false);
		GridDataFactory.fillDefaults().grab(true, false).align(SWT.FILL, SWT.CENTER).applyTo(text);
		button = new Button(composite, SWT.PUSH);
		button.setText("..."); //$NON-NLS-1$
		return composite;
	}

	@Override
	protected Binding[] createBindings(Control control) throws DatabindingFailedException {
		// Observing SWT.Modify pushes each programmatic setText to the model; one binding is
		// returned for the single text.
		return new Binding[] {
				getDataBindingContext().bindValue(WidgetProperties.text(SWT.Modify).observe(text), getModelValue()) };
	}

	@Override
	protected String getUnsetText() {
		// An unset feature shows an empty text.
		return ""; //$NON-NLS-1$
	}

}
