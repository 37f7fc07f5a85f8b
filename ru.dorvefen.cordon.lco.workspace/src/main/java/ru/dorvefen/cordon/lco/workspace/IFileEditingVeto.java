package ru.dorvefen.cordon.lco.workspace;

import org.eclipse.core.resources.IFile;

/**
 * File editing in some file locations may destroy not only the file itself, but
 * other files (cryptography keys)
 */
public interface IFileEditingVeto {

	/**
	 * Returns true when editing the given file is to be refused.
	 */
	public boolean editingProhibited(IFile file);

}
