// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workbench.viewers;

import java.util.Optional;
import java.util.function.Function;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider.IStyledLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

import ru.dorvefen.etc.jface.viewers.RichRepresentationElement;

/**
 * Labels where the rich representation of a subclass wins for the elements and aspects it
 * covers; EMF objects and resources otherwise get the labels of the registered item providers,
 * any other element the workbench's.
 */
public abstract class BaseEmfStyledLabelProvider extends BaseLabelProvider
		implements IStyledLabelProvider, ILabelProvider, IFontProvider, IColorProvider {

	private final ComposedAdapterFactory factory = new ComposedAdapterFactory(
			ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
	protected final AdapterFactoryLabelProvider.StyledLabelProvider emf;
	private final WorkbenchLabelProvider workbench = new WorkbenchLabelProvider();

	protected BaseEmfStyledLabelProvider() {
		factory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		factory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		emf = new AdapterFactoryLabelProvider.StyledLabelProvider(factory);
	}

	protected abstract RichRepresentationElement rich();

	@Override
	public String getText(Object element) {
		return aspect(element, rich()::text, fallback(element)::getText);
	}

	@Override
	public StyledString getStyledText(Object element) {
		return aspect(element, rich()::styledText,
				e -> fallback(e) == emf ? emf.getStyledText(e) : workbench.getStyledText(e));
	}

	@Override
	public Image getImage(Object element) {
		return aspect(element, rich()::image, fallback(element)::getImage);
	}

	@Override
	public Font getFont(Object element) {
		return aspect(element, rich()::font, e -> fallback(e) == emf ? emf.getFont(e) : workbench.getFont(e));
	}

	@Override
	public Color getForeground(Object element) {
		return aspect(element, rich()::foreground,
				e -> fallback(e) == emf ? emf.getForeground(e) : workbench.getForeground(e));
	}

	@Override
	public Color getBackground(Object element) {
		return aspect(element, rich()::background,
				e -> fallback(e) == emf ? emf.getBackground(e) : workbench.getBackground(e));
	}

	@Override
	public void dispose() {
		rich().dispose();
		emf.dispose();
		workbench.dispose();
		factory.dispose();
		super.dispose();
	}

	private <T> T aspect(Object element, Function<Object, Optional<T>> special, Function<Object, T> common) {
		if (rich().applicable(element)) {
			Optional<T> value = special.apply(element);
			if (value.isPresent()) {
				return value.get();
			}
		}
		return common.apply(element);
	}

	private ILabelProvider fallback(Object element) {
		return element instanceof EObject || element instanceof Resource ? emf : workbench;
	}

}
