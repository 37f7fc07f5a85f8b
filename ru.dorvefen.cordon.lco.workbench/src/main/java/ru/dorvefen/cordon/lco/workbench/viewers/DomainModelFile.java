package ru.dorvefen.cordon.lco.workbench.viewers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;

/**
 * A new model file of a domain: a resource of the registry's editing domain holding one root object
 * of the registry's content classifier, saved in UTF-8. Being in the registry's resource set, the
 * root is registered as the registry's content.
 */
public final class DomainModelFile {

	private final BaseDomainRegistry<?> registry;
	private final EPackage domain;

	public DomainModelFile(BaseDomainRegistry<?> registry, EPackage domain) {
		this.registry = registry;
		this.domain = domain;
	}

	public Resource create(URI uri) throws IOException {
		Resource resource = registry.getEditingDomain().getResourceSet().createResource(uri);
		// EFactoryImpl.create refuses a classifier from another package, so the registry's content
		// classifier must belong to this package.
		EObject initial = domain.getEFactoryInstance().create(registry.getContentClassifier());
		resource.getContents().add(initial);
		Map<Object, Object> options = new HashMap<>();
		// This is the same key as XMLResource.OPTION_ENCODING.
		options.put("ENCODING", StandardCharsets.UTF_8.name()); //$NON-NLS-1$
		// An IOException from the save reaches the caller, while the root stays in the resource in
		// the registry's resource set.
		resource.save(options);
		return resource;
	}

}
