/*
 * Keeps the product lines loaded from the workspace's products files, keyed by identifier, for the
 * editing domain and for readers of product versions. The component properties give the domain
 * name and file extension that editors use to find this registry. The protected overrides pick
 * which workspace resources count as products models and which content adapter is used.
 * registerContent and unregisterContent keep the map in step by identifier.
 */
package ru.dorvefen.cordon.lco.products.internal.editor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.Products;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.emf.DomainContentAdapter;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.ProductRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductLine;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

/**
 * The product lines of the workspace, by identifier.
 */
@Component(service = { EditingDomainRegistry.class, ProductRegistry.class }, property = {
		"ru.dorvefen.cordon.emf.edit.domain.name=products", //$NON-NLS-1$
		"ru.dorvefen.cordon.emf.edit.file.extension=products_xmi" }, //$NON-NLS-1$
		reference = @Reference(name = "Gear", service = OperatorGearSupplier.class, bind = "bindGear", unbind = "unbindGear")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
public final class ProductDomainRegistry extends BaseDomainRegistry<ProductLine> implements ProductRegistry {

	// Keyed by line identifier: a second line with the same identifier replaces the first, and
	// lines without an identifier share the null key, which HashMap allows.
	private final Map<String, ProductLine> lines = new HashMap<>();

	@Override
	public Collection<ProductVersion> productVersions() {
		// Flattens lines into their products and then into versions, building a new list on each
		// call; the order follows HashMap iteration over the lines, so it is not fixed.
		return lines.values().stream().flatMap(line -> line.getProducts().stream())
				.flatMap(product -> product.getProductVersions().stream()).collect(Collectors.toList());
	}

	@Override
	public Class<ProductLine> getContentClass() {
		return ProductLine.class;
	}

	@Override
	public String resolveIdentifier(ProductLine content) {
		return content.getIdentifier();
	}

	@Override
	public void registerContent(ProductLine content) {
		// The key is read at registration, and the map keeps the entry under that key until it is
		// removed by the same key.
		lines.put(resolveIdentifier(content), content);
	}

	@Override
	public void unregisterContent(String id) {
		lines.remove(id);
	}

	@Override
	public EClass getContentClassifier() {
		return ProductsPackage.eINSTANCE.getProductLine();
	}

	@Override
	public EStructuralFeature getContentIdentifierAttribute() {
		return ProductsPackage.eINSTANCE.getProductLine_Identifier();
	}

	@Override
	public EStructuralFeature getContentNameAttribute() {
		return ProductsPackage.eINSTANCE.getProductLine_Name();
	}

	@Override
	protected boolean emfResource(ResourceHandle handle) {
		// Only handles whose type equals Products.xmi count as models for this registry.
		return Products.xmi.equals(handle.type());
	}

	@Override
	protected KnownResources knownResources(OperatorWorkspace workspace) {
		return workspace.products();
	}

	@Override
	protected DomainContentAdapter<ProductLine, ? extends EditingDomainRegistry<ProductLine>> createContentAdapter() {
		return new DomainContentAdapter.NothinPersonal<>(this);
	}

}
