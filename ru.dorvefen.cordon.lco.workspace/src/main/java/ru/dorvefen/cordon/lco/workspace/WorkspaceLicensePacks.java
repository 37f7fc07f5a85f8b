/*
 * Lists license pack files across the workspace by the "lic" extension. It also resolves the
 * folder that holds a pack: the data project paired with the given object's project, then
 * issued/<product>/<version>/<packPath>.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;

import ru.dorvefen.cordon.lco.api.workspace.FolderHandle;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.etc.emf.resource.EObjectToIFile;

final class WorkspaceLicensePacks implements KnownLicensePacks {

	@Override
	public final List<ResourceHandle> all() {
		return new ResourceHandleSupplier(lic, lic.id()).handles();
	}

	@Override
	public final FolderHandle packResidence(String packPath, String product, String version, EObject object) {
		// The second get throws NoSuchElementException when the object has no backing workspace
		// file.
		final IFile file = new EObjectToIFile(object).get().get();
		final IProject projectData = new MetaData().data(file.getProject());
		// packPath is parsed as a Path, so it may span several nested folders. The resulting
		// folder need not exist.
		IFolder result = projectData.getFolder(LcoProjectFolders.Data.licenses).getFolder(product).getFolder(version)
				.getFolder(new Path(packPath));
		return new WorkspaceFolderHandle(result);
	}

	private IContainer packFolder(final String product, final String version, final EObject employing) {
		final IFile file = new EObjectToIFile(employing).get().get();
		return issuedFolder(file).getFolder(product).getFolder(version);
	}

	private static IFolder issuedFolder(final IResource project) {
		final IProject data = new MetaData().data(project.getProject());
		return data.getFolder(LcoProjectFolders.Data.licenses);
	}

}
