/*
 * Builds a property's display label: family, dot and name, or only the name when no family is set,
 * plus a trailing asterisk when the property can hold several values. Example: family "a", name
 * "b" and multiple give "a.b*".
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.Objects;
import java.util.function.Supplier;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;

public final class RuntimeEnvironmentPropertyDescribed implements Supplier<String> {

	private final RuntimeEnvironmentProperty property;

	public RuntimeEnvironmentPropertyDescribed(RuntimeEnvironmentProperty property) {
		this.property = Objects.requireNonNull(property);
	}

	@Override
	public String get() {
		String representation = name();
		if (property.isMultiple()) {
			representation = representation + "*"; //$NON-NLS-1$
		}
		return representation;
	}

	private String name() {
		if (property.getFamily() == null) {
			return property.getName();
		}
		return property.getFamily() + "." + property.getName();
	}

}
