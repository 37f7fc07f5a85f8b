// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.registry;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.passage.lic.api.registry.Registry;
import org.eclipse.passage.lic.api.registry.Service;
import org.eclipse.passage.lic.api.registry.ServiceId;

public final class ReadOnlyRegistry<I extends ServiceId, S extends Service<I>> implements Registry<I, S> {

	private final Map<I, S> services = new LinkedHashMap<>();

	public ReadOnlyRegistry(Collection<? extends S> services) {
		services.forEach(service -> this.services.put(service.id(), service));
	}

	@SafeVarargs
	public ReadOnlyRegistry(S... services) {
		this(Arrays.asList(services));
	}

	@Override
	public boolean hasService(I id) {
		return services.containsKey(id);
	}

	@Override
	public S service(I id) {
		if (!hasService(id)) {
			throw new IllegalStateException(String.format("No service is registered for %s", id)); //$NON-NLS-1$
		}
		return services.get(id);
	}

	@Override
	public Collection<S> services() {
		return Collections.unmodifiableCollection(services.values());
	}

}
