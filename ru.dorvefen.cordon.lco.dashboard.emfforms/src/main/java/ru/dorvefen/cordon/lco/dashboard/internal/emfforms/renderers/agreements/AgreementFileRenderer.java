/*
 * Renders an agreement file field whose workspace folder comes from the agreements service in the
 * view model context's operator gear. It gives the base renderer the folder's absolute path as the
 * place to start looking for a file. Once a file is chosen, it copies the file's bytes into the
 * workspace under a relative name and returns that name as the stored reference.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.agreements;

import jakarta.inject.Inject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;

import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.workspace.WorkspaceAgreements;

public final class AgreementFileRenderer extends BaseAgreementFileRenderer {
	private final WorkspaceAgreements service;

	@Inject
	public AgreementFileRenderer( //
			final VControl element, //
			final ViewModelContext context, //
			final ReportService report, //
			final EMFFormsDatabinding databinding, //
			final EMFFormsLabelProvider labeling, //
			final VTViewTemplateProvider template //
	) {
		super(element, context, report, databinding, labeling, template);
		// The service is resolved once, at construction, so it stays fixed for the renderer's
		// lifetime. The cast requires the gear's agreements object to be a WorkspaceAgreements.
		this.service = (WorkspaceAgreements) context.getService(OperatorGearSupplier.class).get().workspace().agreements();
	}

	@Override
	protected Optional<File> locatedAgreementFile() {
		return new LocatedAgreementFile(residence()).get();
	}

	@Override
	protected String residentAgreementResource(File file) throws Exception {
		// The stored reference is the file path relative to the workspace residence folder; a file
		// outside that folder is copied in under its own name.
		Path residence = workspaceResidence().getLocation().toPath();
		// For example, with residence /ws/proj, the file /ws/proj/docs/a.pdf gives "docs/a.pdf"
		// and /tmp/a.pdf gives "a.pdf". Path.startsWith compares whole name elements, so
		// /ws/project2 does not count as inside /ws/proj.
		String relative = file.toPath().startsWith(residence) ? residence.relativize(file.toPath()).toString()
				: file.getName();
		// The whole file is read into memory and written to the location resolved for the current
		// domain model. A read or write failure propagates as the declared Exception.
		service.located(relative, getViewModelContext().getDomainModel()).write(Files.readAllBytes(file.toPath()));
		return relative;
	}

	private String residence() {
		// Absolute filesystem path of the residence folder, handed to LocatedAgreementFile.
		return workspaceResidence().getLocation().toFile().getAbsolutePath();
	}

	private IFolder workspaceResidence() {
		return service.residence(getViewModelContext().getDomainModel());
	}

}
