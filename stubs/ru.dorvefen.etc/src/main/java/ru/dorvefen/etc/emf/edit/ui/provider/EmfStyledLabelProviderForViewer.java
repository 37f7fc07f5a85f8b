// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.edit.ui.provider;

import java.util.function.Supplier;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;

/**
 * Styled labels for a viewer: EMF objects labelled by the registered item providers, anything
 * else by its string form. The adapter factory lives as long as the viewer's control.
 */
public final class EmfStyledLabelProviderForViewer implements Supplier<IBaseLabelProvider> {

	private final StructuredViewer viewer;

	public EmfStyledLabelProviderForViewer(StructuredViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public IBaseLabelProvider get() {
		ComposedAdapterFactory factory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		factory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		viewer.getControl().addDisposeListener(e -> factory.dispose());
		return new DelegatingStyledCellLabelProvider(new AdapterFactoryLabelProvider.StyledLabelProvider(factory));
	}

}
