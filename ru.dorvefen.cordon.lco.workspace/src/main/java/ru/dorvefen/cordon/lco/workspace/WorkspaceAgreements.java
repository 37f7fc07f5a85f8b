/*
 * Locates agreement text files for a product model and lists agreement model files. The product's
 * backing file fixes the project, and the file is looked up under agreements/files in that same
 * project, not in its paired data project.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;

import ru.dorvefen.cordon.lco.api.workspace.Agreements;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.etc.emf.resource.EObjectToIFile;

public final class WorkspaceAgreements implements Agreements {

	@Override
	public final ResourceHandle located(final String fileName, final EObject product) {
		// Returns a handle even if the file is absent; call exists to check first.
		return new WorkspaceResourceHandle(Agreements.text, resident(fileName, product));
	}

	@Override
	public final boolean exists(final String fileName, final EObject product) {
		return resident(fileName, product).exists();
	}

	/**
	 * Throws NoSuchElementException when the product object is not backed by a workspace file.
	 */
	public final IFolder residence(final EObject product) {
		final Optional<IFile> productFile = new EObjectToIFile(product).get();
		if (productFile.isEmpty()) {
			throw new NoSuchElementException();
		}
		final IProject project = productFile.get().getProject();
		return project.getFolder(new Path(LcoProjectFolders.Data.agreements))
				.getFolder(new Path(LcoProjectFolders.Data.files));
	}

	private IFile resident(final String fileName, final EObject product) {
		final IFolder residence = residence(product);
		return residence.getFile(fileName);
	}

	@Override
	public final List<ResourceHandle> all() {
		// The type's id doubles as the extension filter for the workspace walk.
		return new ResourceHandleSupplier(Agreements.xmi, Agreements.xmi.id()).handles();
	}

}
