/*
 * Reads and writes grant acquisitions as tab-separated lines of identifier, grant and feature in
 * grants.trace of a folder obtained anew from the supplier on each call.
 */
package ru.dorvefen.cordon.ltk.execute;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.acquire.GrantAcquisition;
import org.eclipse.passage.lic.base.acquire.BaseGrantAcquisition;

/**
 * Keeps grants in the file {@code grants.trace} of the given folder, a grant a line:
 * identifier, grant and feature separated by tabs.
 */
final class GrantResidence {

	private final Supplier<Path> folder;

	GrantResidence(Supplier<Path> folder) {
		this.folder = folder;
	}

	final List<GrantAcquisition> load() {
		Path file = file();
		// A missing file, or a path that is not a regular file, means no grants yet.
		if (!Files.isRegularFile(file)) {
			return Collections.emptyList();
		}
		try {
			// Lines that do not split into exactly three fields are skipped; split drops trailing
			// empty strings, so a line with an empty feature is skipped too.
			return Files.readAllLines(file).stream() //
					.map(line -> line.split("\t")) //$NON-NLS-1$
					.filter(fields -> fields.length == 3) //
					.<GrantAcquisition>map(fields -> new BaseGrantAcquisition(fields[0], fields[1], fields[2])) //
					.toList();
		} catch (IOException e) {
			e.printStackTrace();
			return Collections.emptyList();
		}
	}

	final void save(List<GrantAcquisition> grants) {
		Path file = file();
		try {
			Files.createDirectories(file.getParent());
			// Files.write replaces any earlier content, so the file holds exactly the given
			// grants.
			Files.write(file, grants.stream()
					.map(grant -> String.join("\t", grant.identifier(), grant.grant(), grant.feature())).toList()); //$NON-NLS-1$
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Path file() {
		return folder.get().resolve("grants.trace"); //$NON-NLS-1$
	}

}
