/*
 * Builds styled labels and icons for workspace resources from the project kind, the folder names
 * on the path and the file name endings. The outer class only hands its inner representation to
 * the EMF styled label base and owns a resource set in which the representation loads files. For a
 * file, the text is the EMF text of its loaded root objects, greyed, followed by the file name.
 * For a folder or project, it is the resource name, followed by a localized caption when the name
 * or project kind is recognized.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

import ru.dorvefen.cordon.lco.api.workspace.Agreements;
import ru.dorvefen.cordon.lco.api.workspace.Features;
import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.Licenses;
import ru.dorvefen.cordon.lco.api.workspace.Products;
import ru.dorvefen.cordon.lco.api.workspace.Users;
import ru.dorvefen.cordon.lco.internal.navigator.i18n.Messages;
import ru.dorvefen.cordon.lco.workspace.KnownKeys;
import ru.dorvefen.cordon.lco.workspace.MetaData;
import ru.dorvefen.cordon.ltk.jface.CordonJfacePlugin;
import ru.dorvefen.etc.jface.viewers.RichRepresentationElement;
import ru.dorvefen.etc.ui.workbench.viewers.BaseEmfStyledLabelProvider;

public final class LcoLabelProvider extends BaseEmfStyledLabelProvider {

	private final LcoRepresentation representation = new LcoRepresentation();
	/**
	 * Shared by every file label; getResource returns the resource already in the set for a URI
	 * seen before, so each file is loaded only once per provider.
	 */
	final ResourceSet resourceSet = new ResourceSetImpl();

	@Override
	protected final RichRepresentationElement rich() {
		return representation;
	}

	final class LcoRepresentation implements RichRepresentationElement {

		/**
		 * Every icon key used below is looked up in the registry of CordonJfacePlugin.
		 */
		private final ImageRegistry images;

		/**
		 * Lets resourceText reach the enclosing provider's resource set.
		 */
		private LcoLabelProvider labelProvider = LcoLabelProvider.this;

		LcoRepresentation() {
			images = CordonJfacePlugin.instance().images();
		}

		@Override
		public final boolean applicable(Object element) {
			// Only workspace resources are handled; styledText casts its element to IResource with
			// no check of its own.
			return element instanceof IResource;
		}

		@Override
		public final Optional<Font> font(Object element) {
			return Optional.empty();
		}

		@Override
		public final Optional<Color> foreground(Object element) {
			return Optional.empty();
		}

		@Override
		public final Optional<Color> background(Object element) {
			return Optional.empty();
		}

		@Override
		public final Optional<Image> image(Object element) {
			Image image = null;
			if (element instanceof IProject) {
				IProject project = (IProject) element;
				// Meta is tested before data; a project that is neither gets no image.
				if (new MetaData().isMeta(project)) {
					image = images.get("project-meta"); //$NON-NLS-1$
				} else if (new MetaData().isData(project)) {
					image = images.get("project-data"); //$NON-NLS-1$
				}
			} else if (element instanceof IFolder) {
				IFolder folder = (IFolder) element;
				// The first of these names found on the folder itself or on an enclosing folder
				// wins, in this order. So keys/a/files and agreements/files both get
				// agreementFiles, while agreements/x gets agreements.
				if (hasAncestorNamed(folder, "files")) {
					image = images.get("agreementFiles"); //$NON-NLS-1$
				} else if (hasAncestorNamed(folder, "agreements")) {
					image = images.get("agreements"); //$NON-NLS-1$
				} else if (hasAncestorNamed(folder, "keys")) {
					// Depth below keys picks the image: keys itself is key, a child is product, a
					// grandchild is product-version and anything deeper is key, e.g.
					// keys/alpha/2.0 is product-version.
					if (isNamed(folder, "keys")) {
						image = images.get("key"); //$NON-NLS-1$
					} else if (isFolderNamed(folder.getParent(), "keys")) {
						image = images.get("product"); //$NON-NLS-1$
					} else if (isFolderNamed(folder.getParent().getParent(), "keys")) {
						image = images.get("product-version"); //$NON-NLS-1$
					} else {
						image = images.get("key"); //$NON-NLS-1$
					}
				} else if (hasAncestorNamed(folder, "issued")) {
					// Same depth rule under issued, with license for the issued folder itself and
					// for anything below the version level.
					if (isNamed(folder, "issued")) {
						image = images.get("license"); //$NON-NLS-1$
					} else if (isFolderNamed(folder.getParent(), "issued")) {
						image = images.get("product"); //$NON-NLS-1$
					} else if (isFolderNamed(folder.getParent().getParent(), "issued")) {
						image = images.get("product-version"); //$NON-NLS-1$
					} else {
						image = images.get("license"); //$NON-NLS-1$
					}
				} else if (hasAncestorNamed(folder, "licenses")) {
					// The licenses folder itself gets license-plans; every folder under it gets
					// license-plan.
					if (isNamed(folder, "licenses")) {
						image = images.get("license-plans"); //$NON-NLS-1$
					} else {
						image = images.get("license-plan"); //$NON-NLS-1$
					}
				} else if (hasAncestorNamed(folder, "users")) {
					// Everything at or under users, features or products gets one fixed image; a
					// folder under none of the listed names gets no image.
					image = images.get("user"); //$NON-NLS-1$
				} else if (hasAncestorNamed(folder, "features")) {
					image = images.get("feature"); //$NON-NLS-1$
				} else if (hasAncestorNamed(folder, "products")) {
					image = images.get("product"); //$NON-NLS-1$
				}
			} else if (element instanceof IFile) {
				IFile file = (IFile) element;
				// The first suffix the name ends with decides the image, so the order of the tests
				// matters whenever one suffix also ends with another.
				if (file.getName().endsWith(Agreements.xmi.id())) {
					image = images.get("agreement"); //$NON-NLS-1$
				} else if (file.getName().endsWith(Keys.xmi.id())) {
					image = images.get("public-and-private"); //$NON-NLS-1$
				} else if (file.getName().endsWith(Keys.pub.id())) {
					image = images.get("key"); //$NON-NLS-1$
				} else if (file.getName().endsWith(KnownKeys.scr.id())) {
					image = images.get("private"); //$NON-NLS-1$
				} else if (file.getName().endsWith(Licenses.xmi.id())) {
					image = images.get("license-plan"); //$NON-NLS-1$
				} else if (file.getName().endsWith(new PassageFileExtension.LicenseDecrypted().get())) {
					image = images.get("key"); //$NON-NLS-1$
				} else if (file.getName().endsWith(new PassageFileExtension.LicenseEncrypted().get())) {
					image = images.get("license"); //$NON-NLS-1$
				} else if (file.getName().endsWith(Users.xmi.id())) {
					image = images.get("user-group"); //$NON-NLS-1$
				} else if (file.getName().endsWith(Features.xmi.id())) {
					image = images.get("feature-set"); //$NON-NLS-1$
				} else if (file.getName().endsWith(Products.xmi.id())) {
					image = images.get("product-line"); //$NON-NLS-1$
				}
			}
			// A resource matching no rule leaves image null, which becomes an empty Optional.
			return Optional.ofNullable(image);
		}

		@Override
		public final Optional<String> text(Object element) {
			// Plain text stays empty; this representation fills only styledText.
			return Optional.empty();
		}

		@Override
		public final Optional<StyledString> styledText(Object element) {
			IResource resource = (IResource) element;
			StyledString styled = new StyledString();
			String resourceText = resourceText(resource);
			// The leading part uses the qualifier style, and the caption appended below uses the
			// decorations style.
			styled.append(resourceText, StyledString.QUALIFIER_STYLER);
			// There is no separator when the leading part is empty, so a file that fails to load
			// shows only its name.
			String separator = resourceText.isEmpty() ? "" : " | "; //$NON-NLS-1$ //$NON-NLS-2$
			Optional<String> label = Optional.empty();
			if (element instanceof IProject) {
				IProject project = (IProject) element;
				if (new MetaData().isMeta(project)) {
					label = Optional.of(Messages.LcoLabelProvider_ProjectMeta);
				} else if (new MetaData().isData(project)) {
					label = Optional.of(Messages.LcoLabelProvider_ProjectData);
				}
			} else if (element instanceof IFolder) {
				IFolder folder = (IFolder) element;
				// Captions go by the folder's own name only, ignoring case, unlike the images,
				// which also look at enclosing folders. For example, a folder named Keys renders
				// as Keys, then " | ", then the keys caption.
				if (isNamed(folder, "agreements")) { //$NON-NLS-1$
					label = Optional.of(Messages.LcoLabelProvider_Agreements);
				} else if (isNamed(folder, "files")) { //$NON-NLS-1$
					label = Optional.of(Messages.LcoLabelProvider_AgreementFiles);
				} else if (isNamed(folder, "keys")) { //$NON-NLS-1$
					label = Optional.of(Messages.LcoLabelProvider_Keys);
				} else if (isNamed(folder, "issued")) { //$NON-NLS-1$
					label = Optional.of(Messages.LcoLabelProvider_IssuedLicenses);
				} else if (isNamed(folder, "licenses")) { //$NON-NLS-1$
					label = Optional.of(Messages.LcoLabelProvider_Plans);
				} else if (isNamed(folder, "users")) { //$NON-NLS-1$
					label = Optional.of(Messages.LcoLabelProvider_Users);
				} else if (isNamed(folder, "features")) { //$NON-NLS-1$
					label = Optional.of(Messages.LcoLabelProvider_Features);
				} else if (isNamed(folder, "products")) { //$NON-NLS-1$
					label = Optional.of(Messages.LcoLabelProvider_Products);
				}
			} else if (element instanceof IFile) {
				IFile file = (IFile) element;
				// A file always gets its name as caption, placed after the text of its contents.
				label = Optional.of(file.getName());
			}
			label.ifPresent(it -> styled.append(separator + it, StyledString.DECORATIONS_STYLER));
			return Optional.of(styled);
		}

		private String resourceText(IResource resource) {
			if (resource instanceof IFile) {
				IFile file = (IFile) resource;
				try {
					// Loads from the file's location on disk. getLocation is null for a file not
					// on the local file system; that case, like any load failure, ends in the
					// catch with empty text.
					URI uri = URI.createFileURI(file.getLocation().toFile().getAbsolutePath());
					Resource r = labelProvider.resourceSet.getResource(uri, true);
					// Each root object goes through emf.getText and the results are joined, e.g.
					// roots rendered as A and B give "A, B".
					return r.getContents().stream().map(c -> emf.getText(c)).collect(Collectors.joining(", ")); //$NON-NLS-1$
				} catch (Exception e) {
					return ""; //$NON-NLS-1$
				}
			} else {
				// Folders and projects lead with their own name, never with loaded content.
				return resource.getName();
			}

		}

		@Override
		public final void dispose() {
			// do nothing
		}

		@SuppressWarnings("unused")
		private Optional<String> labelOf(Object element) {
			if (element instanceof IProject) {
				return projectLabel((IProject) element);
			} else if (element instanceof IFolder) {
				return folderLabel((IFolder) element);
			} else if (element instanceof IFile) {
				return Optional.of(((IFile) element).getName());
			}
			return Optional.empty();
		}

		/**
		 * Meta wins when a project is both meta and data.
		 */
		private static Optional<String> projectLabel(IProject project) {
			if (new MetaData().isMeta(project)) {
				return Optional.of(Messages.LcoLabelProvider_ProjectMeta);
			}
			if (new MetaData().isData(project)) {
				return Optional.of(Messages.LcoLabelProvider_ProjectData);
			}
			return Optional.empty();
		}

		/**
		 * Matches the exact folder name only, ignoring case; enclosing folders play no part.
		 */
		private Optional<String> folderLabel(IFolder folder) {
			if (isNamed(folder, "agreements")) { //$NON-NLS-1$
				return Optional.of(Messages.LcoLabelProvider_Agreements);
			}
			if (isNamed(folder, "files")) { //$NON-NLS-1$
				return Optional.of(Messages.LcoLabelProvider_AgreementFiles);
			}
			if (isNamed(folder, "keys")) { //$NON-NLS-1$
				return Optional.of(Messages.LcoLabelProvider_Keys);
			}
			if (isNamed(folder, "issued")) { //$NON-NLS-1$
				return Optional.of(Messages.LcoLabelProvider_IssuedLicenses);
			}
			if (isNamed(folder, "licenses")) { //$NON-NLS-1$
				return Optional.of(Messages.LcoLabelProvider_Plans);
			}
			if (isNamed(folder, "users")) { //$NON-NLS-1$
				return Optional.of(Messages.LcoLabelProvider_Users);
			}
			if (isNamed(folder, "features")) { //$NON-NLS-1$
				return Optional.of(Messages.LcoLabelProvider_Features);
			}
			if (isNamed(folder, "products")) { //$NON-NLS-1$
				return Optional.of(Messages.LcoLabelProvider_Products);
			}
			return Optional.empty();
		}

		@SuppressWarnings("unused")
		private Image imageOf(Object element) {
			if (element instanceof IProject) {
				return projectImage((IProject) element);
			} else if (element instanceof IFolder) {
				return folderImage((IFolder) element);
			} else if (element instanceof IFile) {
				return fileImage((IFile) element);
			}
			return null;
		}

		private Image projectImage(IProject project) {
			if (new MetaData().isMeta(project)) {
				return images.get("project-meta"); //$NON-NLS-1$
			}
			if (new MetaData().isData(project)) {
				return images.get("project-data"); //$NON-NLS-1$
			}
			return null;
		}

		/**
		 * Names are tried in the order files, agreements, keys, issued, licenses, users, features,
		 * products; the first one found on the folder or on an enclosing folder decides.
		 */
		private Image folderImage(IFolder folder) {
			if (hasAncestorNamed(folder, "files")) {
				return images.get("agreementFiles");
			}
			if (hasAncestorNamed(folder, "agreements")) {
				return images.get("agreements");
			}
			if (hasAncestorNamed(folder, "keys")) {
				return keysImage(folder);
			}
			if (hasAncestorNamed(folder, "issued")) {
				return issuedImage(folder);
			}
			if (hasAncestorNamed(folder, "licenses")) {
				return licensesImage(folder);
			}
			if (hasAncestorNamed(folder, "users")) {
				return images.get("user");
			}
			if (hasAncestorNamed(folder, "features")) {
				return images.get("feature");
			}
			if (hasAncestorNamed(folder, "products")) {
				return images.get("product");
			}
			return null;
		}

		/**
		 * Same suffix order as image; a name ending in none of them gives null.
		 */
		private Image fileImage(IFile file) {
			if (file.getName().endsWith(Agreements.xmi.id())) {
				return images.get("agreement"); //$NON-NLS-1$
			}
			if (file.getName().endsWith(Keys.xmi.id())) {
				return images.get("public-and-private"); //$NON-NLS-1$
			}
			if (file.getName().endsWith(Keys.pub.id())) {
				return images.get("key"); //$NON-NLS-1$
			}
			if (file.getName().endsWith(KnownKeys.scr.id())) {
				return images.get("private"); //$NON-NLS-1$
			}
			if (file.getName().endsWith(Licenses.xmi.id())) {
				return images.get("license-plan"); //$NON-NLS-1$
			}
			if (file.getName().endsWith(new PassageFileExtension.LicenseDecrypted().get())) {
				return images.get("key"); //$NON-NLS-1$
			}
			if (file.getName().endsWith(new PassageFileExtension.LicenseEncrypted().get())) {
				return images.get("license"); //$NON-NLS-1$
			}
			if (file.getName().endsWith(Users.xmi.id())) {
				return images.get("user-group"); //$NON-NLS-1$
			}
			if (file.getName().endsWith(Features.xmi.id())) {
				return images.get("feature-set"); //$NON-NLS-1$
			}
			if (file.getName().endsWith(Products.xmi.id())) {
				return images.get("product-line"); //$NON-NLS-1$
			}
			return null;
		}

		/**
		 * Accepts any container, including a project, the workspace root or null, and is true only
		 * for a folder of that name, ignoring case. Callers may therefore test a parent or
		 * grandparent without checking its kind.
		 */
		private static boolean isFolderNamed(IContainer container, String name) {
			if (container instanceof IFolder) {
				IFolder folder = (IFolder) container;
				return folder.getName().equalsIgnoreCase(name);
			}
			return false;
		}

		/**
		 * Ignores case, so Keys and KEYS both match keys.
		 */
		private static boolean isNamed(IFolder folder, String name) {
			return folder.getName().equalsIgnoreCase(name);
		}

		/**
		 * Starts at the folder itself and climbs through enclosing folders, stopping with false at
		 * the first container that is not a folder, so a project's name never counts. For example,
		 * keys/alpha/2.0 tested with keys fails at 2.0 and at alpha, then matches keys.
		 */
		private boolean hasAncestorNamed(IFolder folder, String name) {
			IFolder current = folder;
			while (!isNamed(current, name)) {
				IContainer parent = current.getParent();
				if (parent instanceof IFolder) {
					current = (IFolder) parent;
					continue;
				}
				return false;
			}
			return true;
		}

		/**
		 * Checks the folder, its parent and its grandparent for keys, in that order, matching the
		 * keys branch of image.
		 */
		private Image keysImage(IFolder folder) {
			if (isNamed(folder, "keys")) { //$NON-NLS-1$
				return images.get("key"); //$NON-NLS-1$
			}
			if (isFolderNamed(folder.getParent(), "keys")) { //$NON-NLS-1$
				return images.get("product"); //$NON-NLS-1$
			}
			if (isFolderNamed(folder.getParent().getParent(), "keys")) { //$NON-NLS-1$
				return images.get("product-version"); //$NON-NLS-1$
			}
			return images.get("key"); //$NON-NLS-1$ 
		}

		/**
		 * Same three-level check against issued, defaulting to license.
		 */
		private Image issuedImage(IFolder folder) {
			if (isNamed(folder, "issued")) { //$NON-NLS-1$
				return images.get("license"); //$NON-NLS-1$
			}
			if (isFolderNamed(folder.getParent(), "issued")) { //$NON-NLS-1$
				return images.get("product"); //$NON-NLS-1$
			}
			if (isFolderNamed(folder.getParent().getParent(), "issued")) { //$NON-NLS-1$
				return images.get("product-version"); //$NON-NLS-1$
			}
			return images.get("license"); //$NON-NLS-1$ 
		}

		/**
		 * Only the licenses folder itself gets a different image from its descendants.
		 */
		private Image licensesImage(IFolder folder) {
			if (isNamed(folder, "licenses")) { //$NON-NLS-1$
				return images.get("license-plans"); //$NON-NLS-1$
			}
			return images.get("license-plan"); //$NON-NLS-1$
		}
	}

}
