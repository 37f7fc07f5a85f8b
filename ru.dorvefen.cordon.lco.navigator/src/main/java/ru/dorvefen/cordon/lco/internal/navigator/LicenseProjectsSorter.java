/*
 * Gives navigator elements sort categories, which the comparator orders before comparing labels,
 * so licensing items come before others of the same kind. Licensing projects, folders and files
 * get categories 1, 2 and 3. Other projects, folders and files get 11, 12 and 13. Anything else
 * gets 14 and sorts last.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ViewerComparator;

import ru.dorvefen.cordon.lco.workspace.MetaData;

public final class LicenseProjectsSorter extends ViewerComparator {

	@Override
	public int category(Object element) {
		// A licensing project (1) sorts ahead of licensing folders (2) and files (3). Every
		// licensing kind sorts ahead of every non-licensing one, such as a plain project (11).
		if (element instanceof IProject) {
			IProject project = (IProject) element;
			return licensingProject(project)//
					? 1
					: 11;
		}
		if (element instanceof IFolder) {
			IFolder folder = (IFolder) element;
			return licensingFolder(folder)//
					? 2
					: 12;
		}
		if (element instanceof IFile) {
			IFile file = (IFile) element;
			return licensingFile(file)//
					? 3
					: 13;
		}
		return 14;
	}

	private boolean licensingProject(IProject project) {
		// A project counts as licensing when MetaData says it is either a meta project or a data
		// project.
		if (new MetaData().isMeta(project) || new MetaData().isData(project)) {
			return true;
		}
		return false;
	}

	private boolean licensingFolder(IFolder folder) {
		// The name is lowercased, so a folder named "Keys" still matches "keys" and gets category
		// 2.
		String name = folder.getName().toLowerCase();
		if ("features".equals(name)) { //$NON-NLS-1$
			return true;
		}
		if ("products".equals(name)) { //$NON-NLS-1$
			return true;
		}
		if ("agreements".equals(name)) { //$NON-NLS-1$
			return true;
		}
		if (agreementFilesFolder(folder, name)) {
			return true;
		}

		if ("keys".equals(name)) { //$NON-NLS-1$
			return true;
		}
		if ("issued".equals(name)) { //$NON-NLS-1$
			return true;
		}
		if ("licenses".equals(name)) { //$NON-NLS-1$
			return true;
		}
		if ("users".equals(name)) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	private boolean agreementFilesFolder(IFolder folder, String name) {
		// Only the folder's own name is lowercased. The parent must be named exactly "agreements",
		// so a "files" folder under "Agreements" falls back to category 12.
		if ("files".equals(name) && "agreements".equals(folder.getParent().getName())) { //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		}
		return false;
	}

	private boolean licensingFile(IFile file) {
		// This is a case-sensitive suffix test: "a_xmi" gives 3, while "a.xmi" or "a_XMI" gives
		// 13.
		return file.getName().endsWith("_xmi"); //$NON-NLS-1$
	}

}
