// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The control of one feature in a form: the feature is reached from the form's object through a
 * path of single-valued references, e.g. license/signature of a license pack. A control with an
 * empty path stands for the form's object itself: a section of the form.
 */
public final class VControl {

	private final List<EStructuralFeature> path;

	public VControl(List<EStructuralFeature> path) {
		this.path = List.copyOf(path);
	}

	public List<EStructuralFeature> path() {
		return path;
	}

	public EStructuralFeature feature() {
		if (path.isEmpty()) {
			throw new IllegalStateException("The control of a whole object has no feature"); //$NON-NLS-1$
		}
		return path.get(path.size() - 1);
	}

	public VControl child(EStructuralFeature feature) {
		List<EStructuralFeature> longer = new ArrayList<>(path);
		longer.add(feature);
		return new VControl(longer);
	}

	/**
	 * The object that holds the feature, or empty when a reference on the way is unset.
	 */
	public Optional<EObject> owner(EObject root) {
		EObject owner = root;
		for (EStructuralFeature step : path.subList(0, Math.max(path.size() - 1, 0))) {
			Object next = owner.eGet(step);
			if (!(next instanceof EObject)) {
				return Optional.empty();
			}
			owner = (EObject) next;
		}
		return Optional.of(owner);
	}

}
