/*
 * Refreshes each workspace container mapped to a folder on disk, so files written there directly
 * become visible to the workspace.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.nio.file.Path;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

/**
 * Lets the running workspace see the files written past it into a folder.
 */
public final class WorkspaceRefresh implements Runnable {

	private final Path folder;

	public WorkspaceRefresh(Path folder) {
		this.folder = folder;
	}

	@Override
	public void run() {
		// Without a running platform there is no workspace, so nothing is done.
		if (!Platform.isRunning()) {
			return;
		}
		for (IContainer container : ResourcesPlugin.getWorkspace().getRoot()
				.findContainersForLocationURI(folder.toUri())) {
			IContainer known = container;
			// A container the workspace does not know yet is refreshed through its nearest
			// existing ancestor, which picks up the new folder; the root has no parent and ends
			// the walk.
			while (!known.exists() && known.getParent() != null) {
				known = known.getParent();
			}
			try {
				known.refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				// Errors are logged, not thrown, so the remaining containers are still refreshed.
				Platform.getLog(getClass()).log(e.getStatus());
			}
		}
	}

}
