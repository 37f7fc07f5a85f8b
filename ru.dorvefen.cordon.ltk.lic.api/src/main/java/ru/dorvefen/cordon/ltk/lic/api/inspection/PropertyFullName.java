/*
 * Builds a full property name as family, a dot, then name; family cpu and name model give
 * cpu.model.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import org.eclipse.passage.lic.api.inspection.EnvironmentProperty;

public final class PropertyFullName {

	public interface Separartors {
		char family = '.';
	}

	public final String get(EnvironmentProperty property) {
		return get(property.family(), property.name());
	}

	public final String get(String family, String name) {
		return family + Separartors.family + name;
	}

}
