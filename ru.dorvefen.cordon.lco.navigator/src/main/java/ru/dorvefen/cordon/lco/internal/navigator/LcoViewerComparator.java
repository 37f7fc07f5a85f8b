/*
 * Orders navigator elements by category before the viewer's usual comparison, putting recognized
 * projects, folders and files ahead of unrecognized ones.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ViewerComparator;

import ru.dorvefen.cordon.lco.workspace.MetaData;

public final class LcoViewerComparator extends ViewerComparator {

	@Override
	public final int category(Object element) {
		if (element instanceof IProject) {
			IProject project = (IProject) element;
			if (isMetaOrData(project)) {
				return 1;
			}
			return 11;
		}

		if (element instanceof IFolder) {
			IFolder folder = (IFolder) element;
			if (isKnownFolder(folder)) {
				return 2;
			}
			return 12;
		}

		if (element instanceof IFile) {
			IFile file = (IFile) element;
			if (isXmiFile(file)) {
				return 3;
			}
			return 13;
		}

		return 14;
	}

	private static boolean isMetaOrData(IProject project) {
		return new MetaData().isMeta(project) || new MetaData().isData(project);
	}

	private boolean isKnownFolder(IFolder folder) {
		// Lower-casing makes these names match regardless of case.
		String name = folder.getName().toLowerCase();
		return "features".equals(name) //$NON-NLS-1$
				|| "products".equals(name) //$NON-NLS-1$
				|| "agreements".equals(name) //$NON-NLS-1$
				|| isFilesUnderAgreements(folder, name)
				|| "keys".equals(name) //$NON-NLS-1$
				|| "issued".equals(name) //$NON-NLS-1$
				|| "licenses".equals(name) //$NON-NLS-1$
				|| "users".equals(name); //$NON-NLS-1$
	}

	private static boolean isFilesUnderAgreements(IFolder folder, String name) {
		// files counts only directly under agreements, and that parent name is compared as is, so
		// Agreements/files is not a known folder.
		return "files".equals(name) && "agreements".equals(folder.getParent().getName()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static boolean isXmiFile(IFile file) {
		// Case-sensitive test on the end of the name.
		return file.getName().endsWith("_xmi"); //$NON-NLS-1$
	}

}
