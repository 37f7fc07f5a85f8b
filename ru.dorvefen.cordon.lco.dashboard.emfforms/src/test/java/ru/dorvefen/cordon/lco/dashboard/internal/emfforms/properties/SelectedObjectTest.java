/*
 * Feeds SelectedObject several selections and expects a result only when the first element of a
 * structured selection is an EObject.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

final class SelectedObjectTest {

	private final SelectedObject selected = new SelectedObject();

	@Test
	void firstSelectedModelObjectIsShown() {
		EObject first = EcoreFactory.eINSTANCE.createEClass();
		EObject second = EcoreFactory.eINSTANCE.createEClass();

		assertEquals(Optional.of(first), selected.apply(new StructuredSelection(List.of(first, second))));
		assertEquals(Optional.empty(),
				selected.apply(new StructuredSelection(new ResourceImpl(URI.createURI("a.users_xmi"))))); //$NON-NLS-1$
		// An empty structured selection has no first element.
		assertEquals(Optional.empty(), selected.apply(StructuredSelection.EMPTY));
		// A bare ISelection lambda is not structured, so it yields empty.
		ISelection text = () -> false;
		assertEquals(Optional.empty(), selected.apply(text));
	}

}
