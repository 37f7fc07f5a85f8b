// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.registry;

import java.util.Objects;

public final class StringServiceId implements ServiceId {

	private final String identifier;

	public StringServiceId(String identifier) {
		this.identifier = Objects.requireNonNull(identifier);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof StringServiceId id && identifier.equals(id.identifier);
	}

	@Override
	public int hashCode() {
		return identifier.hashCode();
	}

	@Override
	public String toString() {
		return identifier;
	}

}
