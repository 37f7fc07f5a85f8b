/*
 * Resolves the folder where license packs issued for a product version are stored. The product
 * version is found through the product registry, its EMF resource gives its project, and MetaData
 * maps that project to its data project. The pack path is then appended under
 * issued/<product>/<version>, and the handle names the folder whether or not it exists.
 */
package ru.dorvefen.cordon.core.internal.workspace;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.passage.lic.products.ProductVersionDescriptor;
import org.eclipse.passage.loc.internal.api.workspace.FolderHandle;
import org.eclipse.passage.loc.internal.api.workspace.LicensePacks;
import org.eclipse.passage.loc.internal.products.ProductRegistry;
import org.osgi.framework.FrameworkUtil;

final class WorkspaceLicensePacks implements LicensePacks {

	@Override
	public FolderHandle packResidence(String pack, String product, String version) {
		// Example: for a product version in "acme-meta", pack "p1" resolves to
		// "acme-data/issued/<product>/<version>/p1"; a pack name with slashes adds several folder
		// levels because it is parsed as a Path.
		return new WorkspaceFolderHandle(productResidence(product, version)
				.getFolder(new Path(pack)));
	}

	private IContainer productResidence(String product, String version) {
		ProductRegistry products = EclipseContextFactory
				.getServiceContext(FrameworkUtil.getBundle(getClass()).getBundleContext())
				.get(ProductRegistry.class);
		ProductVersionDescriptor pv = products.getProductVersion(product, version);

		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

		URI uri = ((EObject) pv).eResource().getURI();
		IFile file = root.getFile(new Path(uri.toPlatformString(true)));
		IProject project = file.getProject();

		IProject data = new MetaData().apply(project);
		return data.getFolder("issued").getFolder(product).getFolder(version); //$NON-NLS-1$
	}
}
