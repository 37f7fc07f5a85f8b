package ru.dorvefen.cordon.ltk.lic.agreements.edit.providers;

import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;

/**
 * Adapts the objects of the agreements model, and only them, to their item provider.
 */
public final class AgreementsItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	public AgreementsItemProviderAdapterFactory() {
		// One provider instance replaces the base factory's default and serves every class, so its
		// type text comes from this plugin.
		reflectiveItemProviderAdapter = new AgreementsItemProvider(this);
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return type == AgreementsPackage.eINSTANCE || supportedTypes.contains(type);
	}

}
