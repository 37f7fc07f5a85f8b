/*
 * Describes an environment attribute as its name, prefixed with the family and a dot when a family
 * is set, and followed by an asterisk for a multiple attribute.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import java.util.Objects;
import java.util.function.Supplier;

public final class EnvironmentAttributeDescribed implements Supplier<String> {

	private final EnvironmentAttribute property;

	public EnvironmentAttributeDescribed(EnvironmentAttribute property) {
		this.property = Objects.requireNonNull(property);
	}

	@Override
	public final String get() {
		String description = name();
		if (property.isMultiple()) {
			description += "*"; //$NON-NLS-1$
		}
		return description;
	}

	private String name() {
		// A null family yields the bare name, so no "null." prefix appears.
		if (property.getFamily() == null) {
			return property.getName();
		}
		return new PropertyFullName().get(property.getFamily(), property.getName());
	}

}
