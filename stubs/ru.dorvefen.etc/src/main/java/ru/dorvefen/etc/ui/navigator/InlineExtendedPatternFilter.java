// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IWorkingSet;

/**
 * Pattern filter with caching enabled. It also hides any element that is not one of the listed
 * model or resource types.
 */
public class InlineExtendedPatternFilter extends ReworkPatternFilter {

	private String latest;

	public InlineExtendedPatternFilter() {
		setUseCache(true);
	}

	/**
	 *
	 * @see ReworkPatternFilter#setPattern
	 */
	@Override
	public void setPattern(String patternString) {
		if (patternString != null && !patternString.equals(latest)) {
			latest = patternString;
		}
		super.setPattern(patternString);
	}

	@Override
	public boolean isElementVisible(Viewer viewer, Object element) {
		boolean result;
		// No pattern set, so every element passes.
		if (matcher == null) {
			result = true;
		} else if (isOnlySearchIn(element)) {
			// Working sets are kept only through isParentMatch, never by their own label.
			result = isParentMatch(viewer, element);
		} else if (element instanceof EObject || //
				element instanceof ResourceFactoryImpl || //
				element instanceof XMLResource || //
				element instanceof IProject || //
				element instanceof IFolder || //
				element instanceof IFile) {
			// The listed types pass on their own match or through isParentMatch.
			result = isParentMatch(viewer, element) || isLeafMatch(viewer, element);
		} else {
			result = false;
		}
		return result;
	}

	public boolean isOnlySearchIn(Object element) {
		boolean result = element instanceof IWorkingSet;
		return result;
	}

}
