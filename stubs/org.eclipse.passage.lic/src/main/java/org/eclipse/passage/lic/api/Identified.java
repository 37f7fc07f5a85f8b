// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api;

import java.util.Objects;

/**
 * An id that compares by its identifier and its kind (the direct subclass of {@code Identified}).
 */
public abstract class Identified {

	private final String identifier;

	protected Identified(String identifier) {
		this.identifier = Objects.requireNonNull(identifier);
	}

	public final String identifier() {
		return identifier;
	}

	@Override
	public final boolean equals(Object other) {
		return other != null && kind(other.getClass()) == kind(getClass())
				&& identifier.equals(((Identified) other).identifier);
	}

	@Override
	public final int hashCode() {
		return identifier.hashCode();
	}

	@Override
	public final String toString() {
		return identifier;
	}

	private Class<?> kind(Class<?> type) {
		while (type.getSuperclass() != Identified.class) {
			type = type.getSuperclass();
		}
		return type;
	}

}
