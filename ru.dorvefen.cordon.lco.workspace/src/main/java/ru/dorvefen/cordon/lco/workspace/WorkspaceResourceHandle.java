/*
 * Reads and writes one workspace file for a typed resource handle. write refreshes the workspace's
 * view of the file, then either replaces the contents of an existing file or creates a new one,
 * making any missing parent folders on disk first. content reads the whole file into memory. info
 * gives the file-system location URI, and uri gives the platform resource URI.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;

import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.api.workspace.ResourceType;

public final class WorkspaceResourceHandle implements ResourceHandle {

	private final ResourceType type;
	private final IFile file;

	public WorkspaceResourceHandle(final ResourceType type, final IFile file) {
		this.type = type;
		this.file = file;
	}

	@Override
	public final String info() {
		return this.file.getLocationURI().toString();
	}

	@Override
	public final void write(final byte[] content) throws Exception {
		final IProgressMonitor monitor = new NullProgressMonitor();
		final IContainer parent = file.getParent();
		// Refreshing the parent and the file first syncs the workspace with disk. Without it,
		// exists could miss changes made outside Eclipse, and setContents could fail on an
		// out-of-sync resource.
		parent.refreshLocal(IResource.DEPTH_ZERO, monitor);
		file.refreshLocal(IResource.DEPTH_ZERO, monitor);
		try (final InputStream forCreation = new BufferedInputStream(new ByteArrayInputStream(content))) {
			if (file.exists()) {
				if (file.isReadOnly()) {
					// A read-only file goes to validateEdit, which may prompt the user. If the
					// status is not OK, the write aborts with a CoreException and the file is left
					// unchanged.
					final IStatus status = file.getWorkspace().validateEdit(new IFile[] { file },
							IWorkspace.VALIDATE_PROMPT);
					if (!status.isOK()) {
						throw new CoreException(status);
					}
				}
				// KEEP_HISTORY saves the old contents to local history before they are replaced.
				file.setContents(forCreation, IResource.KEEP_HISTORY, monitor);
			} else {
				final IContainer parentToCreate = file.getParent();
				if (!parentToCreate.exists()) {
					final java.nio.file.Path path = Paths.get(parentToCreate.getLocationURI());
					// createDirectories builds every missing ancestor on disk. The refresh then
					// registers the parent with the workspace so that create can find it.
					Files.createDirectories(path);
					parentToCreate.refreshLocal(IResource.DEPTH_ZERO, monitor);
				}
				file.create(forCreation, IResource.NONE, monitor);
			}
		}
	}

	@Override
	public final byte[] content() throws Exception {
		// Reads in 4096-byte chunks until end of stream, and both streams are closed even if a
		// read fails.
		final byte[] buffer = new byte[4096];
		try (final InputStream contents = this.file.getContents()) {
			try (final ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
				int read;
				while ((read = contents.read(buffer)) != -1) {
					stream.write(buffer, 0, read);
				}
				return stream.toByteArray();
			}
		}
	}

	@Override
	public final ResourceType type() {
		return this.type;
	}

	@Override
	public final String uri() {
		// The second argument percent-encodes the path, so characters such as spaces come out
		// escaped.
		return URI.createPlatformResourceURI(this.file.getFullPath().toString(), true).toString();
	}

}
