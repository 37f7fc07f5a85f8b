/*
 * Collects a handle for every workspace file whose extension is in a given list. The workspace
 * root is walked with a WorkspaceVisitor that adds each match to a local list, and each match is
 * then wrapped as a WorkspaceResourceHandle of the fixed type, in visiting order.
 */
package ru.dorvefen.cordon.core.internal.workspace;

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
import org.eclipse.passage.loc.internal.api.workspace.ResourceHandle;
import org.eclipse.passage.loc.internal.api.workspace.ResourceType;

final class WorkspaceHandles implements Supplier<List<ResourceHandle>> {

	private final ResourceType type;
	private final List<String> extensions;

	public WorkspaceHandles(ResourceType type, String... extensions) {
		this.type = Objects.requireNonNull(type);
		this.extensions = Arrays.asList(extensions);
	}

	@Override
	public List<ResourceHandle> get() {
		List<IFile> files = new ArrayList<>();
		// A CoreException during the walk is only logged, so the files found before it are still
		// returned; a call with no extensions yields an empty list.
		try {
			ResourcesPlugin.getWorkspace().getRoot().accept(new WorkspaceVisitor(files::add, extensions));
		} catch (CoreException e) {
			Platform.getLog(getClass()).log(e.getStatus());
		}
		return files.stream().map(f -> new WorkspaceResourceHandle(type, f)).collect(Collectors.toList());
	}
}
