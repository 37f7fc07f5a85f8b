/*
 * Shows a user's hosts as a table, even though hosts are held by a RuntimeEnvironment rather than
 * by the user. Adding a host first gets an environment for the user from
 * DefaultEnvironmentForUser, then asks the reference service to create a new element in that
 * environment's hosts. The "add existing" button is hidden, so hosts can only be created here.
 * Deleting runs an EMF DeleteCommand over the selected rows through the user's editing domain, and
 * each change is followed by a table refresh.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.users;

import jakarta.inject.Inject;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.view.internal.control.multireference.MultiReferenceSWTRenderer;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.emfforms.spi.localization.EMFFormsLocalizationService;
import org.eclipse.jface.viewers.TableViewer;

import ru.dorvefen.cordon.ltk.lic.users.edit.DefaultEnvironmentForUser;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class UserHostsRenderer extends MultiReferenceSWTRenderer {

	@Inject
	public UserHostsRenderer(//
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
	public UserHostsRenderer(//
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
	protected boolean showAddExistingButton() {
		// Hidden because hosts are only created new under the user's environment, never picked
		// from elsewhere.
		return false;
	}

	@Override
	protected void handleAddNew(final TableViewer viewer, final EObject owner, final EStructuralFeature feature) {
		final User user = (User) owner;
		// The owner passed in is the user, but hosts live in a RuntimeEnvironment, so the
		// environment is obtained first using the user's editing domain.
		final RuntimeEnvironment env = new DefaultEnvironmentForUser(user, getEditingDomain(user)).get();
		// The new host goes into the environment's hosts feature, not the feature passed to this
		// handler.
		getReferenceService().addNewModelElements(env, //
				UsersPackage.eINSTANCE.getRuntimeEnvironment_Hosts(), //
				true //
		);
		getTableViewer().refresh();
	}

	@Override
	protected void handleDelete(final TableViewer viewer, final EObject user, final EStructuralFeature feature) {
		// Deletion works on the table's current selection; the feature parameter is not used.
		final List<?> hosts = getTableViewer().getStructuredSelection().toList();
		final EditingDomain edit = getEditingDomain(user);
		// DeleteCommand removes the hosts and also clears references to them elsewhere in the
		// resource set, and running it on the command stack makes the change undoable.
		edit.getCommandStack().execute(DeleteCommand.create(edit, hosts));
		getTableViewer().refresh();
	}

	@Override
	protected void handleDoubleClick(final EObject selectedObject) {
		// Refreshing after the base handling shows any edits made through the double click in the
		// table.
		super.handleDoubleClick(selectedObject);
		getTableViewer().refresh();
	}

}
