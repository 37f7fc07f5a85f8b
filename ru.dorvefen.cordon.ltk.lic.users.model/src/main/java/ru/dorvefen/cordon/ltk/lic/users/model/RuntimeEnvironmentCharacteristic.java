/*
 * Finds the environment property whose family and name match the given pair.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import org.eclipse.passage.lic.api.inspection.EnvironmentProperty;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;

public final class RuntimeEnvironmentCharacteristic implements Function<RuntimeEnvironment, Optional<RuntimeEnvironmentProperty>> {

	private final String family;
	private final String name;

	public RuntimeEnvironmentCharacteristic(String family, String name) {
		this.family = family;
		// Name is mandatory, while the family may be null.
		this.name = Objects.requireNonNull(name);
	}

	public RuntimeEnvironmentCharacteristic(EnvironmentProperty property) {
		this(property.family(), property.name());
	}

	@Override
	public final Optional<RuntimeEnvironmentProperty> apply(RuntimeEnvironment env) {
		return env.getCharacteristics().stream().filter(property -> {
			// Objects.equals lets a null family match only properties whose family is also null.
			if (!Objects.equals(family, property.getFamily())) {
				return false;
			}
			if (!name.equals(property.getName())) {
				return false;
			}
			return true;
		}).findAny();
	}

}
