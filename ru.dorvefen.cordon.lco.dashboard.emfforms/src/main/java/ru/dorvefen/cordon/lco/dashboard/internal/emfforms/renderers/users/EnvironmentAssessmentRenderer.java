/*
 * Shows a host's environment assessments as a table and replaces the table's add, edit and delete
 * actions. The "add existing" action reads an assessment report from a file picked in a dialog,
 * and the "add new" action builds one from raw text typed into a dialog. Both pass their source to
 * importAssessment, which hands any report it gets to AssessmentImport with the host's editing
 * domain. Deletion builds one compound command over the selected rows and runs it on the command
 * stack, so a multi-row delete undoes as a single step. The table is refreshed after each change
 * so the rows follow the model.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.users;

import jakarta.inject.Inject;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecp.view.internal.control.multireference.MultiReferenceSWTRenderer;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.emfforms.spi.localization.EMFFormsLocalizationService;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.ltk.jface.dialogs.AssessmentFileDialog;
import ru.dorvefen.cordon.ltk.lic.users.edit.AssessmentImport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.AssessmentResource;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.cordon.ltk.lic.users.model.util.AssessmentReportFromState;
import ru.dorvefen.etc.jface.dialogs.TextInputDialog;

public final class EnvironmentAssessmentRenderer extends MultiReferenceSWTRenderer {

	@Inject
	public EnvironmentAssessmentRenderer(//
			final VControl vElement, //
			final ViewModelContext viewContext, //
			final ReportService reportService, //
			final EMFFormsDatabinding emfFormsDatabinding, //
			final EMFFormsLabelProvider emfFormsLabelProvider, //
			final VTViewTemplateProvider vtViewTemplateProvider, //
			final ImageRegistryService imageRegistryService //
	) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, //
				vtViewTemplateProvider, imageRegistryService);
	}

	@Inject
	public EnvironmentAssessmentRenderer(//
			final VControl vElement, //
			final ViewModelContext viewContext, //
			final ReportService reportService, //
			final EMFFormsDatabinding emfFormsDatabinding, //
			final EMFFormsLabelProvider emfFormsLabelProvider, //
			final VTViewTemplateProvider vtViewTemplateProvider, //
			final ImageRegistryService imageRegistryService, //
			final EMFFormsLocalizationService localizationService //
	) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, //
				vtViewTemplateProvider, imageRegistryService, localizationService);
	}

	@Override
	protected void handleAddExisting(final TableViewer viewer, final EObject host, final EStructuralFeature feature) {
		// The owner is cast to RuntimeEnvironmentHost, so this control must be bound to a feature
		// owned by a host, or the cast throws.
		importAssessment((RuntimeEnvironmentHost) host, this::fromFile);
	}

	@Override
	protected void handleAddNew(final TableViewer viewer, final EObject host, final EStructuralFeature feature) {
		importAssessment((RuntimeEnvironmentHost) host, this::fromText);
	}

	@Override
	protected void handleDoubleClick(final EObject selectedObject) {
		// Refreshing after the base handling lets edits made through the double click show up in
		// the row labels.
		super.handleDoubleClick(selectedObject);
		getTableViewer().refresh();
	}

	@Override
	protected void handleDelete(final TableViewer viewer, final EObject host, final EStructuralFeature feature) {
		// Deletion works on the table's current selection; the host and feature parameters are not
		// used to pick rows.
		final List<?> assessments = getTableViewer().getStructuredSelection().toList();
		// With nothing selected, no command is built or run and the table is not refreshed.
		if (assessments.isEmpty()) {
			return;
		}
		final CompoundCommand command = new CompoundCommand();
		// Each row is cast to RuntimeEnvironmentAssessment. For example, selecting one assessment
		// with three reports and one with a single report gives a compound of two commands: drop
		// the first one's last report, and remove the second from its host.
		assessments.stream().map(RuntimeEnvironmentAssessment.class::cast).map(this::deleteCommand)
				.forEach(command::append);
		// The domain comes from the host passed in, while each command in deleteCommand looks up
		// the domain of its own assessment's host.
		final EditingDomain edit = getEditingDomain(host);
		edit.getCommandStack().execute(command);
		getTableViewer().refresh();
	}

	// removes the whole assessment when only one report is left, otherwise just its latest report
	private Command deleteCommand(final RuntimeEnvironmentAssessment assessment) {
		final RuntimeEnvironmentHost host = assessment.getHost();
		final EditingDomain edit = getEditingDomain(host);
		if (assessment.getReported().size() <= 1) {
			return RemoveCommand.create(edit, host,
					UsersPackage.eINSTANCE.getRuntimeEnvironmentHost_Assessments(), assessment);
		}
		return RemoveCommand.create(edit, assessment,
				UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessment_Reported(),
				assessment.getReported().get(assessment.getReported().size() - 1));
	}

	private Shell shell() {
		return getTableViewer().getTable().getShell();
	}

	private void importAssessment(
			final RuntimeEnvironmentHost host, //
			final Supplier<Optional<AssessmentReport>> source //
	) {
		// The source is fromFile or fromText; an empty result means the dialog was cancelled or no
		// report was found, and nothing is imported or refreshed.
		final Optional<AssessmentReport> assessment = source.get();
		if (assessment.isEmpty()) {
			return;
		}
		// Storing the report on the host is left to AssessmentImport, which gets the same editing
		// domain the rest of the renderer uses.
		new AssessmentImport(host, getEditingDomain(host)).accept(assessment.get());
		getTableViewer().refresh();
	}

	private Optional<AssessmentReport> fromFile() {
		final FileDialog dialog = new AssessmentFileDialog(this::shell, new AssessmentResource().get()).get();
		final String file = dialog.open();
		// SWT's FileDialog.open returns null when the user cancels.
		if (file == null) {
			return Optional.empty();
		}
		final URI uri = URI.createFileURI(file);
		// A new resource set is used for each import, so loaded files are not kept between
		// imports; load errors are not caught here.
		final Resource resource = new ResourceSetImpl().getResource(uri, true);
		if (resource == null) {
			return Optional.empty();
		}
		// The first report-typed root found by findAny is used, and roots of other types are
		// skipped; a file with none gives an empty result, so no import happens.
		return resource.getContents().stream().filter(AssessmentReport.class::isInstance)
				.map(AssessmentReport.class::cast).findAny();
	}

	private Optional<AssessmentReport> fromText() {
		// The map step runs only when the dialog yields text, so an empty result from the dialog
		// skips parsing.
		return new TextInputDialog(shell(), Messages.EnvironmentAssessmentRenderer_RawAssessment_Title)
				.withLabel(Messages.EnvironmentAssessmentRenderer_RawAssessment_Label).withPreferredSize(800, 400)
				.openForText().map(this::importRawAssessment);
	}

	private AssessmentReport importRawAssessment(final String raw) {
		// The raw text is wrapped with the hardware evaluation type's identifier, and
		// AssessmentReportFromState builds the report from that pair.
		return new AssessmentReportFromState(
				new AssessmentReportFromState.WithState.Dto(new EvaluationType.Hardware().identifier(), raw)).get();
	}

}
