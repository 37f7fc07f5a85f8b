/*
 * Lists feature files by scanning the whole workspace for files whose extension is xmi.id() or
 * xmi033.id(), returning each as a handle typed xmi.
 */
package ru.dorvefen.cordon.core.internal.workspace;

import java.util.List;

import org.eclipse.passage.loc.internal.api.workspace.Features;
import org.eclipse.passage.loc.internal.api.workspace.ResourceHandle;

final class WorkspaceFeatures implements Features {

	@Override
	public List<ResourceHandle> all() {
		return new WorkspaceHandles(xmi, xmi.id(), xmi033.id()).get();
	}

	@Override
	public void memento(List<String> locations) {
		// empty
	}
}
