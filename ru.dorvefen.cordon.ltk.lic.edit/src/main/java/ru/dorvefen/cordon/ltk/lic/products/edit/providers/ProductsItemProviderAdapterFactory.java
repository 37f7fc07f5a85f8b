package ru.dorvefen.cordon.ltk.lic.products.edit.providers;

import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

/**
 * Adapts the objects of the products model, and only them, to their item provider.
 */
public final class ProductsItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	public ProductsItemProviderAdapterFactory() {
		// One provider instance replaces the base factory's default and serves every class, so its
		// type text comes from this plugin.
		reflectiveItemProviderAdapter = new ProductsItemProvider(this);
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return type == ProductsPackage.eINSTANCE || supportedTypes.contains(type);
	}

}
