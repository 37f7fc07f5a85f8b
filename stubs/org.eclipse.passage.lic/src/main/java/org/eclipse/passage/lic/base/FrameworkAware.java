// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base;

import java.util.Optional;
import java.util.function.Function;

import org.eclipse.passage.lic.api.Framework;

public abstract class FrameworkAware {

	/**
	 * Empty when no framework is supplied
	 */
	public final <T> Optional<T> withFramework(Function<Framework, T> job) {
		return framework().map(job);
	}

	protected abstract Optional<Framework> framework();

}
