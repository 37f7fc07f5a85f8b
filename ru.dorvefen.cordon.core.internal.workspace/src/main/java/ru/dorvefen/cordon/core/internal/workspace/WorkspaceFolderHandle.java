/*
 * Wraps a workspace folder as a FolderHandle whose uri is the folder's local file system path,
 * converted from its location URI through java.io.File.
 */
package ru.dorvefen.cordon.core.internal.workspace;

import java.io.File;

import org.eclipse.core.resources.IFolder;
import org.eclipse.passage.loc.internal.api.workspace.FolderHandle;

public final class WorkspaceFolderHandle implements FolderHandle {

	private final IFolder folder;

	public WorkspaceFolderHandle(IFolder folder) {
		this.folder = folder;
	}

	@Override
	public String uri() {
		return new File(folder.getLocationURI()).toString();
	}
}
