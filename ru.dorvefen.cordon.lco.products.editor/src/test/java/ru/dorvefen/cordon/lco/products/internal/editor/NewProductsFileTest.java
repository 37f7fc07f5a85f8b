/*
 * Checks that DomainModelFile creates a new products file. The created resource must join the
 * registry's editing domain resource set, the written file must mention UTF-8, and a new resource
 * set must read back exactly one ProductLine root. The registry gets a files gear with no files,
 * so it starts empty, and is activated with the products extension, so getFileExtension names the
 * new file.
 */
package ru.dorvefen.cordon.lco.products.internal.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.lco.api.workspace.Products;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.lco.workbench.viewers.DomainModelFile;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductLine;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;
import ru.dorvefen.cordon.ltk.lic.products.model.util.ProductsResourceFactoryImpl;

final class NewProductsFileTest {

	@TempDir
	Path folder;

	@Test
	void newFileHoldsOneProductLineOfTheRegistry() throws IOException {
		// Global registration lets the new resource set at the end parse files with the products
		// extension.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(Products.xmi.id(),
				new ProductsResourceFactoryImpl());
		ProductDomainRegistry registry = new ProductDomainRegistry();
		registry.bindGear(new FilesGear(Map.of()));
		registry.activate(Map.of(BaseDomainRegistry.FILE_EXTENSION, Products.xmi.id()));
		Path file = folder.resolve("products." + registry.getFileExtension()); //$NON-NLS-1$
		URI uri = URI.createFileURI(file.toString());

		Resource created = new DomainModelFile(registry, ProductsPackage.eINSTANCE).create(uri);

		assertTrue(registry.getEditingDomain().getResourceSet().getResources().contains(created));
		// The text must contain UTF-8, which the test expects from the file's XML encoding
		// declaration.
		assertTrue(Files.readString(file).contains("UTF-8")); //$NON-NLS-1$
		List<EObject> saved = new ResourceSetImpl().getResource(uri, true).getContents();
		assertEquals(1, saved.size());
		assertInstanceOf(ProductLine.class, saved.get(0));
	}

}
