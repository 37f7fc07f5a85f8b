package ru.dorvefen.cordon.ltk.lic.features.edit.providers;

import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;

/**
 * Adapts the objects of the features model, and only them, to their item provider.
 */
public final class FeaturesItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	public FeaturesItemProviderAdapterFactory() {
		// One provider instance replaces the base factory's default and serves every class, so its
		// type text comes from this plugin.
		reflectiveItemProviderAdapter = new FeaturesItemProvider(this);
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return type == FeaturesPackage.eINSTANCE || supportedTypes.contains(type);
	}

}
