/*
 * Walks the whole workspace for files whose extension matches one of the given ids and wraps each
 * one in a WorkspaceResourceHandle of the given type. Every call runs a fresh walk, so the result
 * reflects the workspace at that moment.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.api.workspace.ResourceType;

final class ResourceHandleSupplier implements Supplier<List<ResourceHandle>> {

	private final ResourceType type;
	private final List<String> extensions;

	public ResourceHandleSupplier(final ResourceType type, final String... extensions) {
		this.type = Objects.requireNonNull(type);
		this.extensions = Arrays.asList(extensions);
	}

	public final List<ResourceHandle> handles() {
		final List<IFile> found = new ArrayList<>();
		try {
			ResourcesPlugin.getWorkspace().getRoot()
					.accept(new ResourceFileVisitor(found::add, this.extensions));
		} catch (final CoreException e) {
			// A failed walk is only logged, and the files found before the failure are still
			// returned, so the list may be partial.
			Platform.getLog(this.getClass()).log(e.getStatus());
		}
		return found.stream()
				.map((file) -> new WorkspaceResourceHandle(this.type, file))
				.collect(Collectors.toList());
	}

	@Override
	public final List<ResourceHandle> get() {
		return this.handles();
	}

}
