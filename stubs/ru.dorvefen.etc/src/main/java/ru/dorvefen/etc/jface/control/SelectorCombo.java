// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.jface.control;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

import ru.dorvefen.etc.jface.selection.FilteredSelection;

/**
 * A read-only combo choosing one of the given values, each shown by its label; every change of the
 * choice runs the listener.
 */
public final class SelectorCombo<T> {

	private final List<T> values;
	private final Function<T, String> label;
	private final Runnable onChange;
	private ComboViewer viewer;

	public SelectorCombo(List<T> values, Function<T, String> label, Runnable onChange) {
		this.values = values;
		this.label = label;
		this.onChange = onChange;
	}

	public ComboViewer install(Composite parent) {
		viewer = new ComboViewer(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			@SuppressWarnings("unchecked")
			@Override
			public String getText(Object element) {
				return label.apply((T) element);
			}
		});
		viewer.setInput(values);
		viewer.addSelectionChangedListener(event -> onChange.run());
		return viewer;
	}

	@SuppressWarnings("unchecked")
	public Optional<T> selected() {
		if (viewer == null || viewer.getControl().isDisposed()) {
			return Optional.empty();
		}
		return new FilteredSelection<>(viewer, Object.class).get().stream().map(value -> (T) value).findFirst();
	}

}
