/*
 * Walks workspace resources and passes each file that satisfies a predicate to a consumer. The
 * extension-list constructors build that predicate as an exact, case-sensitive match on the file's
 * extension, which is taken without the dot.
 */
package ru.dorvefen.cordon.core.internal.workspace;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;

final class WorkspaceVisitor implements IResourceVisitor {

	private final Consumer<IFile> consumer;
	private final Predicate<IFile> predicate;

	WorkspaceVisitor(Consumer<IFile> consumer, String... extensions) {
		this(consumer, Arrays.asList(extensions));
	}

	WorkspaceVisitor(Consumer<IFile> consumer, List<String> list) {
		this(consumer, f -> list.contains(f.getFileExtension()));
	}

	WorkspaceVisitor(Consumer<IFile> consumer, Predicate<IFile> predicate) {
		this.consumer = consumer;
		this.predicate = predicate;
	}

	@Override
	public boolean visit(IResource resource) throws CoreException {
		if (resource instanceof IFile) {
			IFile file = (IFile) resource;
			if (predicate.test(file)) {
				consumer.accept(file);
			}
			// Files have no members, so returning false ends that branch; returning true for
			// containers makes the walk descend into every project and folder.
			return false;
		}
		return true;
	}
}
