// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.resource;

import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The workspace file of an EMF resource: its {@code platform:/resource} URI, or its file URI when
 * that location lies in the workspace; empty otherwise.
 */
public final class EmfResourceToIFile implements Supplier<Optional<IFile>> {

	private final Resource resource;

	public EmfResourceToIFile(Resource resource) {
		this.resource = resource;
	}

	@Override
	public Optional<IFile> get() {
		URI uri = resource.getURI();
		if (uri == null) {
			return Optional.empty();
		}
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		if (uri.isPlatformResource()) {
			return Optional.of(root.getFile(new Path(uri.toPlatformString(true))));
		}
		if (uri.isFile()) {
			return Optional.ofNullable(root.getFileForLocation(new Path(uri.toFileString())));
		}
		return Optional.empty();
	}

}
