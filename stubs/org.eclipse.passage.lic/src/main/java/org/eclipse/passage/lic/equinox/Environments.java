// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.equinox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;

/**
 * The runtime environments of the supplied framework
 */
public final class Environments implements Supplier<Collection<RuntimeEnvironment>> {

	@Override
	public Collection<RuntimeEnvironment> get() {
		return new SuppliedFrameworkAware()
				.withFramework(framework -> framework.accessCycleConfiguration().environments().get().services())
				.<Collection<RuntimeEnvironment>>map(ArrayList::new).orElseGet(ArrayList::new);
	}

}
