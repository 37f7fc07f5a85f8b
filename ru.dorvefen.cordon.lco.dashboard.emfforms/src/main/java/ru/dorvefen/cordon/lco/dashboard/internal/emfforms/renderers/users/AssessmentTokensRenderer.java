/*
 * Lets the user pick, by checking items in a viewer, which tokens a runtime environment
 * assessment's authentication expression holds. AssessmentEditor supplies the viewer, and
 * createBindings shows the assessment in it. The viewer's checked elements are bound to
 * EditingSpy, a set that starts from the expression's token list. Each change to that set is
 * turned into an Add or Remove command on the editing domain's command stack, so edits are
 * recorded as commands. The expression has to exist before binding, so ensureExpression creates
 * one through a SetCommand when it is missing.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.users;

import jakarta.inject.Inject;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.observable.set.ISetChangeListener;
import org.eclipse.core.databinding.observable.set.SetChangeEvent;
import org.eclipse.core.databinding.observable.set.WritableSet;
import org.eclipse.emf.common.notify.NotifyingList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.SimpleControlJFaceViewerSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.jface.databinding.viewers.IViewerObservableSet;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.swt.widgets.Composite;

import ru.dorvefen.cordon.ltk.lic.users.jface.AssessmentEditor;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class AssessmentTokensRenderer extends SimpleControlJFaceViewerSWTRenderer {

	/**
	 * A single editor per renderer: it installs the viewer and later shows the assessment in it.
	 */
	private final AssessmentEditor editor = new AssessmentEditor();

	@Inject
	public AssessmentTokensRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
	}

	@Override
	protected Viewer createJFaceViewer(Composite parent) throws DatabindingFailedException {
		return editor.install(parent);
	}

	@Override
	protected Binding[] createBindings(Viewer viewer) throws DatabindingFailedException {
		// The domain model must be a RuntimeEnvironmentAssessment; any other type fails this cast.
		RuntimeEnvironmentAssessment assessment = (RuntimeEnvironmentAssessment) getViewModelContext().getDomainModel();
		// Must run before the bind below, which dereferences getExpression().getTokens().
		ensureExpression(assessment);
		editor.show(assessment);
		EditingDomain edit = getEditingDomain(getViewModelContext().getDomainModel());
		// Observes the set of checked elements of the viewer, typed to tokens.
		IViewerObservableSet<RuntimeEnvironmentAssessmentToken> view = ViewerProperties
				.checkedElements(RuntimeEnvironmentAssessmentToken.class).observe(viewer);
		// The viewer set is the target and EditingSpy the model, so the checks start from the
		// tokens already in the expression.
		return new Binding[] { getDataBindingContext()
				.bindSet(view, new EditingSpy<>(assessment.getExpression().getTokens(),
						RuntimeEnvironmentAssessmentToken.class, edit)) };
	}

	@Override
	protected String getUnsetText() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * Does nothing when an expression already exists. Otherwise it creates one with the default
	 * protocol identifier and attaches it through the command stack, not a direct setter.
	 */
	private void ensureExpression(RuntimeEnvironmentAssessment assessment) {
		if (assessment.getExpression() != null) {
			return;
		}
		EditingDomain edit = getEditingDomain(assessment);
		AuthenticationExpression expression = UsersFactory.eINSTANCE.createAuthenticationExpression();
		expression.setProtocol(new ExpressionProtocol.Default().identifier());
		edit.getCommandStack().execute(SetCommand.create(edit, assessment,
				UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessment_Expression(), expression));
	}

	/**
	 * A writable set seeded with the list's elements that listens to its own changes and replays
	 * them onto the backing EMF list as commands.
	 */
	private static final class EditingSpy<E> extends WritableSet<E> implements ISetChangeListener<E> {

		private final EditingDomain edit;
		private final NotifyingList<E> list;

		public EditingSpy(EList<E> list, Class<E> type, EditingDomain edit) {
			super(list, type);
			this.edit = edit;
			// The list is cast to NotifyingList because its notifier and feature name the owner
			// object and feature that the commands need.
			this.list = (NotifyingList<E>) list;
			addSetChangeListener(this);
		}

		@Override
		public synchronized void dispose() {
			super.dispose();
			// Stops listening to itself once disposed.
			removeSetChangeListener(this);
		}

		/**
		 * The set has already changed when this runs; the commands bring the model list in line.
		 * Checking token T yields one addition, and so one AddCommand adding T to the expression's
		 * tokens. Unchecking it yields one RemoveCommand.
		 */
		@Override
		public void handleSetChange(SetChangeEvent<? extends E> event) {
			for (E element : event.diff.getAdditions()) {
				edit.getCommandStack()
						.execute(AddCommand.create(edit, list.getNotifier(), list.getFeature(), element));
			}
			for (E element : event.diff.getRemovals()) {
				edit.getCommandStack()
						.execute(RemoveCommand.create(edit, list.getNotifier(), list.getFeature(), element));
			}
		}

	}
}
