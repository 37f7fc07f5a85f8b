/*
 * Walks workspace resources and passes each file whose extension is in a given list to a consumer.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;

final class ResourceFileVisitor implements IResourceVisitor {

	private final Consumer<IFile> action;
	private final Predicate<IFile> filter;

	private ResourceFileVisitor(final Consumer<IFile> action, final String... extensions) {
		this(action, Arrays.asList(extensions));
	}

	ResourceFileVisitor(final Consumer<IFile> action, final List<String> extensions) {
		// getFileExtension returns the extension without its dot, so list entries must be
		// dot-less, such as "lic". A file with no extension yields null and is skipped unless the
		// list holds null.
		this(action, file -> extensions.contains(file.getFileExtension()));
	}

	private ResourceFileVisitor(final Consumer<IFile> action, final Predicate<IFile> filter) {
		super();
		this.action = action;
		this.filter = filter;
	}

	@Override
	public final boolean visit(final IResource resource) throws CoreException {
		if (resource instanceof IFile) {
			final IFile file = (IFile) resource;
			if (this.filter.test(file)) {
				this.action.accept(file);
			}
			// Returning false for a file stops descent, since files have no children. Containers
			// return true so the walk continues into them.
			return false;
		}
		return true;
	}

}
