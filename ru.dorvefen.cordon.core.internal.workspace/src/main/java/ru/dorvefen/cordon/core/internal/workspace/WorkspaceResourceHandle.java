/*
 * Exposes one workspace file as a ResourceHandle of a fixed type. It reads the file whole into
 * memory and writes it through the workspace API, so local history, read-only validation and
 * resource state are kept.
 */
package ru.dorvefen.cordon.core.internal.workspace;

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
import org.eclipse.passage.loc.internal.api.workspace.ResourceHandle;
import org.eclipse.passage.loc.internal.api.workspace.ResourceType;

public final class WorkspaceResourceHandle implements ResourceHandle {

	private final ResourceType type;
	private final IFile file;

	public WorkspaceResourceHandle(ResourceType type, IFile file) {
		this.type = type;
		this.file = file;
	}

	@Override
	public String info() {
		return file.getLocationURI().toString();
	}

	@Override
	public void write(byte[] content) throws Exception {
		IProgressMonitor monitor = new NullProgressMonitor();
		// Both refreshes bring the workspace view in line with the disk before exists() is
		// checked; without them a file changed outside the workspace could be reported wrongly,
		// and setContents or create could fail as out of sync.
		file.getParent().refreshLocal(IResource.DEPTH_ZERO, monitor);
		file.refreshLocal(IResource.DEPTH_ZERO, monitor);

		try (InputStream input = new BufferedInputStream(new ByteArrayInputStream(content))) {
			if (file.exists()) {
				if (file.isReadOnly()) {
					// A read-only file is offered for edit validation with user prompting, and any
					// status that is not OK aborts the write as a CoreException.
					IStatus validate = file.getWorkspace().validateEdit(new IFile[] { file }, IWorkspace.VALIDATE_PROMPT);
					if (!validate.isOK()) {
						throw new CoreException(validate);
					}
				}
				file.setContents(input, IResource.KEEP_HISTORY, monitor);
			} else {
				IContainer container = file.getParent();
				if (!container.exists()) {
					// Missing folders are created directly on disk, then the container is
					// refreshed so that the workspace sees it before the file is created.
					Files.createDirectories(Paths.get(container.getLocationURI()));
					container.refreshLocal(IResource.DEPTH_ZERO, monitor);
				}
				file.create(input, IResource.NONE, monitor);
			}
		}
	}

	@Override
	public byte[] content() throws Exception {
		// Reads in 4096-byte chunks until the end of the stream; an empty file yields an empty
		// array.
		byte[] chunk = new byte[4096];
		try (InputStream in = file.getContents()) {
			try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
				int count = 0;
				while ((count = in.read(chunk)) != -1) {
					out.write(chunk, 0, count);
				}
				return out.toByteArray();
			}
		}
	}

	@Override
	public ResourceType type() {
		return type;
	}

	@Override
	public String uri() {
		// Example: a file at workspace path /acme-data/keys/k gives
		// "platform:/resource/acme-data/keys/k".
		return URI.createPlatformResourceURI(file.getFullPath().toString(), true).toString();
	}
}
