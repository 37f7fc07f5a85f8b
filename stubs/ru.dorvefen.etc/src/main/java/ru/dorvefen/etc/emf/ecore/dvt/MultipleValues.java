// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.ecore.dvt;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The values of a many-valued derived feature, computed from its owner.
 */
public abstract class MultipleValues<I extends EObject, V> {

	private final Class<I> owner;

	protected MultipleValues(Class<I> owner) {
		this.owner = owner;
	}

	protected abstract List<V> values(I input);

	/**
	 * The values for an object of the owner type, empty for any other object.
	 */
	public final List<V> of(EObject object) {
		return owner.isInstance(object) ? values(owner.cast(object)) : List.of();
	}

}
