/*
 * Tests the product registry against real files: a loaded product line file takes an edit through
 * the editing domain and saves it back, and workspace change events make the registry load a newly
 * listed file and drop one that is no longer listed. The FilesGear is backed by a mutable map that
 * the test changes between events. Events and deltas are dynamic proxies that answer only the one
 * method each is built for.
 */
package ru.dorvefen.cordon.lco.products.internal.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.lco.api.workspace.Products;
import ru.dorvefen.cordon.lco.api.workspace.ResourceType;
import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductLine;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsFactory;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;
import ru.dorvefen.cordon.ltk.lic.products.model.util.ProductsResourceFactoryImpl;

final class ProductDomainRegistryTest {

	@TempDir
	Path folder;

	@Test
	void productLineFileIsLoadedAndSavedBack() throws IOException {
		Path file = productLineFile();

		ProductDomainRegistry registry = new ProductDomainRegistry();
		registry.bindGear(new FilesGear(Map.of(file, Products.xmi)));
		registry.activate(Map.of());
		// productLineFile holds one line with one product and one version, so the first version is
		// the written one.
		ProductVersion loaded = registry.productVersions().iterator().next();
		EditingDomain domain = registry.getEditingDomain();
		domain.getCommandStack().execute(SetCommand.create(domain, loaded,
				ProductsPackage.eINSTANCE.getProductVersion_Version(), "1.1.0")); //$NON-NLS-1$
		// Saving the version's own resource writes the file the gear listed, which is then read
		// again with a new resource set.
		loaded.eResource().save(null);

		ProductLine saved = (ProductLine) new ResourceSetImpl().getResource(URI.createFileURI(file.toString()), true)
				.getContents().get(0);
		assertEquals("1.1.0", saved.getProducts().get(0).getProductVersions().get(0).getVersion()); //$NON-NLS-1$
	}

	@Test
	void fileAddedToTheWorkspaceLaterIsLoadedAndRemovedOneIsDropped() throws IOException {
		// A mutable map, because the test relies on the gear seeing the entries put and cleared
		// after activation.
		Map<Path, ResourceType> files = new HashMap<>();
		ProductDomainRegistry registry = new ProductDomainRegistry();
		registry.bindGear(new FilesGear(files));
		registry.activate(Map.of());

		files.put(productLineFile(), Products.xmi);
		// The same ADDED event is sent for the removal too, so the expected result can only come
		// from the gear's current list and not from the kind of the delta.
		registry.resourceChanged(memberAddedOrRemoved());
		assertEquals(1, registry.productVersions().size());

		files.clear();
		registry.resourceChanged(memberAddedOrRemoved());
		assertTrue(registry.productVersions().isEmpty());
	}

	private IResourceChangeEvent memberAddedOrRemoved() {
		IResourceDelta delta = answering(IResourceDelta.class, "getKind", IResourceDelta.ADDED); //$NON-NLS-1$
		return answering(IResourceChangeEvent.class, "getDelta", delta); //$NON-NLS-1$
	}

	private <T> T answering(Class<T> type, String method, Object answer) {
		// Every method except the named one returns null, which throws if the caller uses a method
		// with a primitive return type.
		return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type },
				(proxy, called, args) -> method.equals(called.getName()) ? answer : null));
	}

	private Path productLineFile() throws IOException {
		// Registered globally so the resource sets in this test, and the registry's, parse files
		// with the products extension.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(Products.xmi.id(),
				new ProductsResourceFactoryImpl());
		Path file = folder.resolve("test." + Products.xmi.id()); //$NON-NLS-1$
		ProductLine line = ProductsFactory.eINSTANCE.createProductLine();
		Product product = ProductsFactory.eINSTANCE.createProduct();
		ProductVersion version = ProductsFactory.eINSTANCE.createProductVersion();
		// Only the version number is set, which is all the edit and the count checks need.
		version.eSet(ProductsPackage.eINSTANCE.getProductVersion_Version(), "1.0.0"); //$NON-NLS-1$
		product.getProductVersions().add(version);
		line.getProducts().add(product);
		Resource written = new ResourceSetImpl().createResource(URI.createFileURI(file.toString()));
		written.getContents().add(line);
		written.save(null);
		return file;
	}

}
