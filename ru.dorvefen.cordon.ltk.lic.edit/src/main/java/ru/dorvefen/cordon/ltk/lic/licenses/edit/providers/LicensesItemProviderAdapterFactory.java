package ru.dorvefen.cordon.ltk.lic.licenses.edit.providers;

import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;

/**
 * Adapts the objects of the licenses model, and only them, to their item provider.
 */
public final class LicensesItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	public LicensesItemProviderAdapterFactory() {
		// One provider instance replaces the base factory's default and serves every class, so its
		// type text comes from this plugin.
		reflectiveItemProviderAdapter = new LicensesItemProvider(this);
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return type == LicensesPackage.eINSTANCE || supportedTypes.contains(type);
	}

}
