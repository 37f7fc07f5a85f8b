// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Properties of a form that its nested forms inherit, e.g. "useOnModifyDatabinding".
 */
public final class VViewModelProperties {

	private final Map<String, Object> inheritable = new HashMap<>();

	VViewModelProperties() {
	}

	public void addInheritableProperty(String key, Object value) {
		inheritable.put(key, value);
	}

	public Optional<Object> get(String key) {
		return Optional.ofNullable(inheritable.get(key));
	}

	public VViewModelProperties inherited() {
		VViewModelProperties copy = new VViewModelProperties();
		copy.inheritable.putAll(inheritable);
		return copy;
	}

}
