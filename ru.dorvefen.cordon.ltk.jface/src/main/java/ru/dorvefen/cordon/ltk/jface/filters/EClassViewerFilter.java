package ru.dorvefen.cordon.ltk.jface.filters;

import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Hides the objects of the given classes, which are edited in forms rather than shown in the tree.
 */
public final class EClassViewerFilter extends ViewerFilter {

	private final Set<EClass> hidden;

	public EClassViewerFilter(Set<EClass> hidden) {
		this.hidden = hidden;
	}

	@Override
	public boolean select(Viewer viewer, Object parent, Object element) {
		// Non-EObject elements always pass. The match is on the exact EClass, so objects of a
		// subclass of a hidden class stay visible.
		return !(element instanceof EObject && hidden.contains(((EObject) element).eClass()));
	}

}
