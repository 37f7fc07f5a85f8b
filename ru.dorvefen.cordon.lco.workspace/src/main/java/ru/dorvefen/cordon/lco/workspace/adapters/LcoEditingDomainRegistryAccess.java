/*
 * Keeps a map from domain name to editing domain registry, filled and emptied as the framework
 * binds and unbinds registry services, and answers lookups by name from it.
 */
package ru.dorvefen.cordon.lco.workspace.adapters;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistryAccess;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;

/**
 * OSGi component: finds the registry of a domain by the domain name property each registry
 * component declares.
 */
@Component
public final class LcoEditingDomainRegistryAccess implements EditingDomainRegistryAccess {

	/**
	 * Concurrent because dynamic references may be bound or unbound while lookups run on other
	 * threads.
	 */
	private final Map<String, EditingDomainRegistry<?>> registries = new ConcurrentHashMap<>();

	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
	public void bindEditingDomainRegistry(EditingDomainRegistry<?> registry, Map<String, Object> properties) {
		registries.put(String.valueOf(properties.get(BaseDomainRegistry.DOMAIN_NAME)), registry);
	}

	public void unbindEditingDomainRegistry(EditingDomainRegistry<?> registry, Map<String, Object> properties) {
		// Removes the entry only while it still maps to this registry, so unbinding a registry
		// already replaced under the same name keeps its successor.
		registries.remove(String.valueOf(properties.get(BaseDomainRegistry.DOMAIN_NAME)), registry);
	}

	@Override
	public EditingDomainRegistry<?> getDomainRegistry(String domain) {
		return registries.get(domain);
	}

}
