/*
 * Label provider whose description for a project is the comment in its project description; other
 * elements get none.
 */
package ru.dorvefen.cordon.ui.internal.navigator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

import ru.dorvefen.cordon.ui.navigator.BaseNavigatorLabelProvider;

public final class ResourcesLabelProvider extends BaseNavigatorLabelProvider {

	@Override
	public String getDescription(Object anElement) {
		if (anElement instanceof IProject) {
			IProject project = (IProject) anElement;
			try {
				return project.getDescription().getComment();
			} catch (CoreException e) {
				// A description that cannot be read is logged and falls through to null.
				Platform.getLog(getClass()).log(e.getStatus());
			}
		}
		return null;
	}
}
