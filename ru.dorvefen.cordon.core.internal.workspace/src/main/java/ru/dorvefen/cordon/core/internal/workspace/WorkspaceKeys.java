/*
 * Locates per-product-version key files in the data project that belongs to the project holding
 * the product version's model. The folder is keys/<product>/<version> in that data project, and
 * the file name comes from FileNameFromLicensedProduct with either the ".keys_xmi" extension or
 * the public key extension. existing reports a path only when the file is present, while located
 * and locatedPub return handles whether or not the file exists.
 */
package ru.dorvefen.cordon.core.internal.workspace;

import java.io.File;
import java.util.Optional;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.passage.lic.base.io.FileNameFromLicensedProduct;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.products.ProductVersionDescriptor;
import org.eclipse.passage.loc.internal.api.workspace.Keys;
import org.eclipse.passage.loc.internal.api.workspace.ResourceHandle;
import org.eclipse.passage.loc.internal.products.ProductRegistry;
import org.osgi.framework.FrameworkUtil;

final class WorkspaceKeys implements Keys {

	private final PassageFileExtension keys = new PassageFileExtension() {
		@Override
		public String get() {
			return ".keys_xmi";
		}
	};

	@Override
	public Optional<String> existing(String product, String version) {
		return reportExistance(residentFile(product, version, keys));
	}

	@Override
	public ResourceHandle located(String product, String version) {
		return new WorkspaceResourceHandle(xmi, residentFile(product, version, keys));
	}

	@Override
	public ResourceHandle locatedPub(String product, String version) {
		return new WorkspaceResourceHandle(pub, residentFile(product, version, new PassageFileExtension.PublicKey()));
	}

	private IFile residentFile(String product, String version, PassageFileExtension ext) {
		return productResidence(product, version).getFile(new Path(fileForProduct(product, version, ext)));
	}

	/**
	 * Yields the local file system path of the file rather than a workspace path, or an empty
	 * Optional when the file is absent.
	 */
	private Optional<String> reportExistance(IFile file) {
		return file.exists()
				? Optional.of(file.getLocationURI()).map(File::new).map(File::toString)
						: Optional.empty();
	}

	private String fileForProduct(String product, String version, PassageFileExtension ext) {
		return new FileNameFromLicensedProduct(product, version, ext).get();
	}

	/**
	 * The product registry is fetched from the OSGi service context on each call. The descriptor
	 * is cast to EObject to reach its containing resource, so it must be an EMF object loaded into
	 * a resource with a platform resource URI.
	 */
	private IContainer productResidence(String product, String version) {
		ProductRegistry products = EclipseContextFactory
				.getServiceContext(FrameworkUtil.getBundle(getClass()).getBundleContext())
				.get(ProductRegistry.class);
		ProductVersionDescriptor pv = products.getProductVersion(product, version);

		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

		URI uri = ((EObject) pv).eResource().getURI();
		IFile file = root.getFile(new Path(uri.toPlatformString(true)));
		IProject project = file.getProject();

		// Example: a product version stored in project "acme-meta" puts its key files under
		// "acme-data/keys/<product>/<version>".
		IProject data = new MetaData().apply(project);
		return data.getFolder("keys").getFolder(product).getFolder(version); //$NON-NLS-1$
	}
}
