// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * A string value named by {@link #key()}, read from a plain value, a map or a function of the key.
 */
public abstract class StringNamedData {

	private final Function<String, String> source;

	protected StringNamedData(String value) {
		this(key -> value);
	}

	protected StringNamedData(Map<String, Object> map) {
		this(key -> Optional.ofNullable(map.get(key)).map(String::valueOf).orElse(null));
	}

	protected StringNamedData(Function<String, String> source) {
		this.source = source;
	}

	public abstract String key();

	public final Optional<String> get() {
		return Optional.ofNullable(source.apply(key()));
	}

}
