/*
 * Resolves an editing domain registry for a domain and file extension, preferring a matching
 * sub-domain registry and otherwise asking a single editing domain registry access by domain
 * alone. OSGi declarative services inject both dependencies, collecting sub-domain registries in a
 * list that changes as services come and go.
 */
package ru.dorvefen.cordon.lco.workspace.adapters;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;

import ru.dorvefen.cordon.lco.emf.DomainRegistryAccess;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistryAccess;
import ru.dorvefen.cordon.lco.emf.SubDomainRegistry;

@Component
public final class LcoDomainRegistryAccess implements DomainRegistryAccess {

	private EditingDomainRegistryAccess delegate;

	private List<SubDomainRegistry<?>> supplementaries = new ArrayList<>();

	@Reference
	public final void bindEditingDomainRegistryAccess(final EditingDomainRegistryAccess delegate) {
		this.delegate = delegate;
	}

	public final void unbindEditingDomainRegistryAccess(EditingDomainRegistryAccess access) {
		// Identity check, so unbinding an old reference after a replacement bind leaves the
		// current delegate in place.
		if (delegate == access) {
			delegate = null;
		}
	}

	@Reference(cardinality = ReferenceCardinality.MULTIPLE)
	public final void bindSubDomainRegistry(SubDomainRegistry<?> registry) {
		supplementaries.add(registry);
	}

	public final void unbindSubDomainRegistry(SubDomainRegistry<?> registry) {
		supplementaries.remove(registry);
	}

	@Override
	public final EditingDomainRegistry<?> getDomainRegistry(final String domain, final String fileExtension) {
		// With no sub-domain match, the delegate must be bound or this throws a
		// NullPointerException; the file extension is not passed on.
		return supplementary(domain, fileExtension).orElseGet(() -> delegate.getDomainRegistry(domain));
	}

	/**
	 * Both domain and file extension must match, ignoring case and a leading dot; if several match,
	 * findAny may return any one of them.
	 */
	private Optional<EditingDomainRegistry> supplementary(final String domain, final String fileExtension) {
		return supplementaries.stream().filter(registry -> domain.equalsIgnoreCase(registry.domain()))
				.filter(registry -> undotted(fileExtension).equalsIgnoreCase(undotted(registry.getFileExtension())))
				.map(EditingDomainRegistry.class::cast).findAny();
	}

	private String undotted(final String extension) {
		// Example: ".txt" and "txt" both become "txt"; only one leading dot is removed.
		return extension.startsWith(".") ? extension.substring(1) : extension; //$NON-NLS-1$
	}
}
