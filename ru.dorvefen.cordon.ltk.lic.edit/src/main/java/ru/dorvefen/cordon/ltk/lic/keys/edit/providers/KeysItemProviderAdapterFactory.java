package ru.dorvefen.cordon.ltk.lic.keys.edit.providers;

import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;

/**
 * Adapts the objects of the keys model, and only them, to their item provider.
 */
public final class KeysItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	public KeysItemProviderAdapterFactory() {
		// One provider instance replaces the base default and serves every class, so its type text
		// comes from this plugin.
		reflectiveItemProviderAdapter = new KeysItemProvider(this);
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return type == KeysPackage.eINSTANCE || supportedTypes.contains(type);
	}

}
