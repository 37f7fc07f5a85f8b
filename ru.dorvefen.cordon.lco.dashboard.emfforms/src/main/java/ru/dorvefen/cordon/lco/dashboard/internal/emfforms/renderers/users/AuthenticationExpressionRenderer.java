/*
 * Shows a read-only, multi-line textual description of an assessment's authentication expression.
 * ModelValue is a value property whose value is derived from the whole expression rather than read
 * from a feature. Its listener watches the expression's tokens feature, so token changes trigger a
 * recomputed description. Text typed into the widget is never written back. The widget asks for
 * its composite's height to be updated each time its text changes.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.users;

import jakarta.inject.Inject;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.observable.value.ValueDiff;
import org.eclipse.core.databinding.property.INativePropertyListener;
import org.eclipse.core.databinding.property.IProperty;
import org.eclipse.core.databinding.property.ISimplePropertyListener;
import org.eclipse.core.databinding.property.value.SimpleValueProperty;
import org.eclipse.emf.databinding.internal.EMFPropertyListener;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.SimpleControlSWTControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.jface.databinding.swt.ISWTObservableValue;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

import ru.dorvefen.cordon.ltk.lic.users.model.AuthenticationExpressionDescribed;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.etc.jface.composite.UpdateCompositeHeight;

public class AuthenticationExpressionRenderer extends SimpleControlSWTControlSWTRenderer {

	/**
	 * A derived String property of an AuthenticationExpression: reading it renders the
	 * description, and writing it does nothing.
	 */
	private static final class ModelValue extends SimpleValueProperty<AuthenticationExpression, String> {

		@Override
		public Object getValueType() {
			return String.class;
		}

		@Override
		protected String doGetValue(AuthenticationExpression source) {
			// Each read rebuilds the description, so the text always reflects the current tokens.
			return new AuthenticationExpressionDescribed.MultiLine(source).get();
		}

		/**
		 * Does nothing, because the binding pushes widget text here, and the description is output
		 * only.
		 */
		@Override
		protected void doSetValue(AuthenticationExpression source, String value) {
			// edits of the text are not applied to the model
			System.out.print(""); //$NON-NLS-1$
		}

		@Override
		public INativePropertyListener<AuthenticationExpression> adaptListener(
				ISimplePropertyListener<AuthenticationExpression, ValueDiff<? extends String>> listener) {
			// Reuses the EMF listener so notifications on the expression reach the data binding
			// listener as changes of this property.
			return new EMFPropertyListener.EMFValuePropertyListener() {
				@Override
				protected IProperty getOwner() {
					return ModelValue.this;
				}

				@Override
				protected ISimplePropertyListener<AuthenticationExpression, ValueDiff<? extends String>> getListener() {
					return listener;
				}

				@Override
				protected EStructuralFeature getFeature() {
					// Only tokens changes are reported; changes to other features of the
					// expression do not refresh the text.
					return UsersPackage.eINSTANCE.getAuthenticationExpression_Tokens();
				}
			};
		}
	}

	@Inject
	public AuthenticationExpressionRenderer(VControl vElement, ViewModelContext viewContext,
			ReportService reportService, EMFFormsDatabinding emfFormsDatabinding,
			EMFFormsLabelProvider emfFormsLabelProvider, VTViewTemplateProvider vtViewTemplateProvider) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
	}

	@Override
	protected Binding[] createBindings(Control control) throws DatabindingFailedException {
		// Observes the widget's text as the target side of the binding.
		ISWTObservableValue<String> view = WidgetProperties.text().observe(control);
		// Assumes the domain model is a RuntimeEnvironmentAssessment, and takes its expression as
		// the observed source.
		AuthenticationExpression value = ((RuntimeEnvironmentAssessment) getViewModelContext().getDomainModel())
				.getExpression();
		// Model-to-target updates fill the text; any target-to-model update ends in the no-op
		// doSetValue.
		Binding binding = getDataBindingContext().bindValue(view, new ModelValue().observe(value));
		return new Binding[] { binding, };
	}

	@Override
	protected Control createSWTControl(Composite parent) throws DatabindingFailedException {
		// READ_ONLY keeps the user from editing, and MULTI, WRAP and V_SCROLL let long
		// descriptions wrap and scroll.
		Text text = new Text(parent, SWT.READ_ONLY | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP | SWT.BORDER);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		text.setLayoutData(data);
		// Every text change, including each binding update, hands the text to
		// UpdateCompositeHeight.
		text.addModifyListener(e -> new UpdateCompositeHeight().apply(text));
		return text;
	}

	@Override
	protected String getUnsetText() {
		return ""; //$NON-NLS-1$
	}
}
