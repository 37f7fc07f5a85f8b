package ru.dorvefen.cordon.lco.dashboard.core.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.function.Supplier;

import ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.WorkspaceRefresh;

/**
 * A file beside the source that does not exist yet, named after it: "a.xml" gives "a.encrypted.xml"
 * when the extension is kept, else "a.xml.encrypted"; a number is added while the name is taken.
 */
final class NewFileBeside implements Supplier<Path> {

	private static final String mark = ".encrypted"; //$NON-NLS-1$

	private final Path source;
	private final boolean keepExtension;

	NewFileBeside(Path source, boolean keepExtension) {
		this.source = source;
		this.keepExtension = keepExtension;
	}

	@Override
	public Path get() {
		String name = source.getFileName().toString();
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps a name that only starts with a dot, such as ".project", whole.
		boolean split = keepExtension && dot > 0;
		String base = split ? name.substring(0, dot) : name;
		// Without a kept extension the mark goes at the very end of the name.
		String extension = split ? name.substring(dot) : ""; //$NON-NLS-1$
		Path target = source.resolveSibling(base + mark + extension);
		// Numbering starts at 2: "a.encrypted.xml", then "a.encrypted-2.xml", "a.encrypted-3.xml".
		for (int i = 2; Files.exists(target); i++) {
			target = source.resolveSibling(base + mark + '-' + i + extension);
		}
		return target;
	}

	/**
	 * Writes the content into the new file and lets the workspace see it.
	 */
	Path write(byte[] content) throws IOException {
		// CREATE_NEW fails instead of overwriting if a file appeared with that name after the
		// check in get().
		Path target = Files.write(get(), content, StandardOpenOption.CREATE_NEW);
		// Without this refresh the workspace would not list the new file.
		new WorkspaceRefresh(target.getParent()).run();
		return target;
	}

}
