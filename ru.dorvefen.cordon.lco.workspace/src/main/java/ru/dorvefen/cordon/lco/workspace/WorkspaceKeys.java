/*
 * Finds key files for a product version. The employing object is mapped to its workspace file,
 * then that file's project, then the paired data project via MetaData, and finally
 * keys/<product>/<version>. The file name comes from FileNameFromLicensedProduct with the
 * requested extension. The XMI key-pair file uses the local ".keys_xmi" extension, while public
 * and private key files use the Passage extensions and are tagged pub and scr. The located methods
 * return handles whether or not the file exists, and existing returns a local path only for an
 * existing XMI file.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.io.File;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.passage.lic.base.io.FileNameFromLicensedProduct;
import org.eclipse.passage.lic.base.io.PassageFileExtension;

import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.etc.emf.resource.EObjectToIFile;

final class WorkspaceKeys implements KnownKeys {

	/*
	 * Extension of the key pair file stored in xmi form
	 */
	private final PassageFileExtension xmiExtension = new PassageFileExtension() {

		private static String extensionName() {
			return ".keys_xmi"; //$NON-NLS-1$
		}

		@Override
		public final String get() {
			return extensionName();
		}
	};

	@Override
	public final Optional<String> existing(final String product, final String version, final EObject employing) {
		final IFile xmiFile = keyFile(product, version, employing, xmiExtension);
		if (xmiFile.exists()) {
			return Optional.of(xmiFile.getLocationURI()).map(File::new).map(File::toString);
		}
		return Optional.empty();
	}

	@Override
	public final ResourceHandle located(final String product, final String version, final EObject employing) {
		return new WorkspaceResourceHandle(Keys.xmi, keyFile(product, version, employing, xmiExtension));
	}

	@Override
	public final ResourceHandle locatedPub(String product, String version, EObject employing) {
		final PassageFileExtension pubExtension = new PassageFileExtension.PublicKey();
		return new WorkspaceResourceHandle(KnownKeys.pub, keyFile(product, version, employing, pubExtension));
	}

	@Override
	public final ResourceHandle locatedScr(String product, String version, EObject employing) {
		return new WorkspaceResourceHandle(KnownKeys.scr,
				keyFile(product, version, employing, new PassageFileExtension.PrivateKey()));
	}

	private IFile keyFile(final String product, final String version, final EObject employing,
			final PassageFileExtension extension) {
		// The Optional is empty only when employing is not backed by a workspace file, and that
		// case is reported as a missing product definition.
		final Optional<IContainer> container = productContainer(product, version, employing);
		if (container.isEmpty()) {
			throw new IllegalStateException(
					String.format("no product definition for product %s v%s", product, version)); //$NON-NLS-1$
		}
		// Example: product "p", version "1.0" and an employing file in project "shop-meta" resolve
		// to a file inside shop-data/keys/p/1.0.
		return container.get().getFile(new Path(fileName(product, version, extension)));
	}

	private static Optional<String> existingPath(final IFile file) {
		if (file.exists()) {
			return Optional.of(file.getLocationURI()).map(File::new).map(File::toString);
		}
		return Optional.empty();
	}

	private static String fileName(final String product, final String version, final PassageFileExtension extension) {
		return new FileNameFromLicensedProduct(product, version, extension).get();
	}

	@Override
	public final List<ResourceHandle> all() {
		// Lists only files whose extension equals the Keys.xmi id.
		return new ResourceHandleSupplier(Keys.xmi, Keys.xmi.id()).handles();
	}

	private Optional<IContainer> productContainer(final String product, final String version,
			final EObject employing) {
		return fileOf(employing).map(IResource::getProject).map(new MetaData()::data)
				.map(project -> keysFolder(product, version, project));
	}

	private static IFolder keysFolder(final String product, final String version, final IProject project) {
		return project.getFolder(LcoProjectFolders.Data.keys).getFolder(product).getFolder(version);
	}

	private static Optional<IFile> fileOf(final EObject employing) {
		return new EObjectToIFile(employing).get();
	}

}
