/*
 * Single check deciding whether a given workspace file may be edited.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.core.resources.IFile;

public interface EditGuard {

	public boolean canEdit(IFile file);

}
