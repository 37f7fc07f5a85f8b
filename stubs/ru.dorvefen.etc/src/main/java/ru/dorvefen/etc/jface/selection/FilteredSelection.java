// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.jface.selection;

import java.util.List;
import java.util.function.Supplier;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The selected elements of one type, in selection order.
 */
public final class FilteredSelection<T> implements Supplier<List<T>> {

	private final Supplier<ISelection> selection;
	private final Class<T> type;

	public FilteredSelection(IStructuredSelection selection, Class<T> type) {
		this.selection = () -> selection;
		this.type = type;
	}

	public FilteredSelection(ISelectionProvider provider, Class<T> type) {
		this.selection = provider::getSelection;
		this.type = type;
	}

	@Override
	public List<T> get() {
		ISelection current = selection.get();
		if (!(current instanceof IStructuredSelection)) {
			return List.of();
		}
		return ((IStructuredSelection) current).toList().stream().filter(type::isInstance).map(type::cast).toList();
	}

}
