/*
 * Lists agreement files by scanning the whole workspace for files whose extension equals xmi.id(),
 * returning each as a handle typed xmi. Unlike the feature, license, product and user lists, it
 * searches only this one extension.
 */
package ru.dorvefen.cordon.core.internal.workspace;

import java.util.List;

import org.eclipse.passage.loc.internal.api.workspace.Agreements;
import org.eclipse.passage.loc.internal.api.workspace.ResourceHandle;

final class WorkspaceAgreements implements Agreements {

	@Override
	public ResourceHandle located(String file) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean exists(String file) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ResourceHandle> all() {
		return new WorkspaceHandles(xmi, xmi.id()).get();
	}

	@Override
	public void memento(List<String> locations) {
		// empty
	}
}
