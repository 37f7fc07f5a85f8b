/*
 * Puts an assessment's EMF objects into a new resource and saves it to a file. The path comes from
 * the destination, with the assessment's resource string as the file extension. get returns the
 * saved file, or empty when saving fails.
 */
package ru.dorvefen.cordon.ltk.base.environments;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Saves {@link EnvironmentAssessmentOutcome} concretizing destination as a file
 * in case of destination is a folder - with a time based file name, or reusing
 * provided name by adding extension if needed.
 */
public final class PersistedAssessmentOutcome implements Supplier<Optional<File>> {

	private final EnvironmentAssessmentOutcome assessment;
	private final File destination;

	public PersistedAssessmentOutcome(EnvironmentAssessmentOutcome assessment, File destination) {
		this.assessment = assessment;
		this.destination = destination;
	}

	public PersistedAssessmentOutcome(EnvironmentAssessmentOutcome outcome, String destination) {
		this(outcome, new File(destination));
	}

	public PersistedAssessmentOutcome(EnvironmentAssessmentOutcome outcome) throws IOException {
		// The temp file already ends with the extension, so file() returns it unchanged.
		this(outcome, Files.createTempFile("assessment", "." + outcome.resource()).toFile());
	}

	@Override
	public final Optional<File> get() {
		File file = file();
		URI uri = URI.createFileURI(file.getAbsolutePath());
		Resource resource = new ResourceSetImpl().createResource(uri);
		resource.getContents().addAll(assessment.outcome());
		try {
			resource.save(Collections.emptyMap());
		} catch (IOException e) {
			e.printStackTrace();
			// The failure is only printed; callers see just an empty result.
			return Optional.empty();
		}
		return Optional.of(file);
	}

	private File file() {
		// A directory gets a fresh name per call; e.g. at millisecond 255 with resource xmi the
		// file is assessmentff.xmi.
		if (destination.isDirectory()) {
			return new File(destination,
					"assessment" + Long.toHexString(System.currentTimeMillis()) + "." + assessment.resource());
		}
		// The suffix check has no dot: with resource xmi, report becomes report.xmi, but dataxmi
		// is kept as it is.
		if (!destination.getName().endsWith(assessment.resource())) {
			return new File(destination.getParentFile(), destination.getName() + "." + assessment.resource());
		}
		return destination;
	}

}
