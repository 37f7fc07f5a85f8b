package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.properties;

import java.util.Optional;
import java.util.function.Function;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The model object a selection puts in the Properties view: the first selected element when it is
 * one; a selected resource or anything else shows nothing.
 */
final class SelectedObject implements Function<ISelection, Optional<EObject>> {

	@Override
	public Optional<EObject> apply(ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
			return Optional.empty();
		}
		// getFirstElement is null for an empty selection, which gives an empty result. Later
		// elements of a multiple selection are ignored.
		return Optional.ofNullable(((IStructuredSelection) selection).getFirstElement())
				.filter(EObject.class::isInstance).map(EObject.class::cast);
	}

}
