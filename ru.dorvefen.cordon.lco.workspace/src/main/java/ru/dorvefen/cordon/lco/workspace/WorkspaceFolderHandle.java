/*
 * Wraps a workspace folder. uri returns the folder's local file-system path, converted through
 * java.io.File, rather than a URI.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.io.File;

import org.eclipse.core.resources.IFolder;

import ru.dorvefen.cordon.lco.api.workspace.FolderHandle;

public final class WorkspaceFolderHandle implements FolderHandle {

	private final IFolder folder;

	public WorkspaceFolderHandle(final IFolder folder) {
		this.folder = folder;
	}

	@Override
	public final String uri() {
		return new File(folder.getLocationURI()).toString();
	}

}
