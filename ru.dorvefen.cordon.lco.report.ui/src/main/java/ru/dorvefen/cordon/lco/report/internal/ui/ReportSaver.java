/*
 * Writes a report to disk as an EMF resource. The target file gets the report extension if it
 * lacks it, and a resource set maps that extension to the report resource factory. The resource
 * holds the report followed by a checksum object computed from it. save returns the written file,
 * or empty if saving threw an IOException, and get delegates to save.
 */
package ru.dorvefen.cordon.lco.report.internal.ui;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.util.ReportFileExtension;
import ru.dorvefen.cordon.lco.report.model.util.ReportResourceFactoryImpl;
import ru.dorvefen.etc.signature.model.util.EObjectChecksum;

final class ReportSaver implements Supplier<Optional<File>> {

	private final IssuedLicensesReport report;
	private final File file;

	ReportSaver(IssuedLicensesReport report, File file) {
		this.report = report;
		this.file = file;
	}

	public Optional<File> save() {
		File reportFile = withExtension();
		ResourceSetImpl set = new ResourceSetImpl();
		// The mapping must be registered before createResource so that the file URI's extension
		// selects the report factory.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put(new ReportFileExtension().get(),
				new ReportResourceFactoryImpl());
		Resource resource = set.createResource(URI.createFileURI(reportFile.getAbsolutePath()));
		resource.getContents().add(report);
		// The checksum is added after the report, so the resource's roots are the report and then
		// its checksum.
		resource.getContents().add(new EObjectChecksum().apply(report));
		try {
			resource.save(Collections.emptyMap());
		} catch (IOException e) {
			e.printStackTrace();
			return Optional.empty();
		}
		return Optional.of(reportFile);
	}

	@Override
	public Optional<File> get() {
		return save();
	}

	private File withExtension() {
		String extension = new ReportFileExtension().get();
		// Adds the extension only if the name lacks it: "report" becomes "report.<ext>", and a
		// name already ending in ".<ext>" stays as it is.
		if (!file.getName().endsWith('.' + extension)) {
			return new File(file.getParentFile(), file.getName() + '.' + extension);
		}
		return file;
	}

}
