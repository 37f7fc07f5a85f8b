// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.swt;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * Texts of features and objects from the item providers of the editing domain, else from the
 * registered ones; a class without item providers gets reflective labels.
 */
public final class Labels {

	private final AdapterFactory factory;
	private final Optional<ComposedAdapterFactory> own;

	public Labels(Optional<EditingDomain> domain) {
		Optional<AdapterFactory> given = domain.filter(AdapterFactoryEditingDomain.class::isInstance)
				.map(AdapterFactoryEditingDomain.class::cast).map(AdapterFactoryEditingDomain::getAdapterFactory);
		this.own = given.isPresent() ? Optional.empty()
				: Optional.of(new ComposedAdapterFactory(new AdapterFactory[] {
						new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE),
						new ReflectiveItemProviderAdapterFactory() }));
		this.factory = given.orElseGet(own::get);
	}

	public String feature(EObject owner, EStructuralFeature feature) {
		IItemPropertySource source = (IItemPropertySource) factory.adapt(owner, IItemPropertySource.class);
		Collection<IItemPropertyDescriptor> descriptors = source == null ? List.of()
				: source.getPropertyDescriptors(owner);
		return descriptors.stream() //
				.filter(descriptor -> feature.equals(descriptor.getFeature(owner))) //
				.map(descriptor -> descriptor.getDisplayName(owner)) //
				.findFirst() //
				.orElseGet(() -> words(feature.getName()));
	}

	/**
	 * A label provider of objects; whoever takes it disposes it.
	 */
	public AdapterFactoryLabelProvider objects() {
		return new AdapterFactoryLabelProvider(factory);
	}

	public String text(Object object) {
		AdapterFactoryLabelProvider labels = objects();
		try {
			return object == null ? "" : labels.getText(object); //$NON-NLS-1$
		} finally {
			labels.dispose();
		}
	}

	public void dispose() {
		own.ifPresent(ComposedAdapterFactory::dispose);
	}

	/**
	 * "featureVersions" reads "Feature Versions".
	 */
	static String words(String name) {
		String spaced = name.replaceAll("([a-z0-9])([A-Z])", "$1 $2"); //$NON-NLS-1$ //$NON-NLS-2$
		return spaced.isEmpty() ? spaced : Character.toUpperCase(spaced.charAt(0)) + spaced.substring(1);
	}

}
