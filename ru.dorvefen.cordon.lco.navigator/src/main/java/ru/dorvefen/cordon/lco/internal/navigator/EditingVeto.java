/*
 * Answers whether a workspace file may be opened; looked up as a workbench service.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.core.resources.IFile;

public interface EditingVeto {

	boolean canEdit(IFile file);

}
