// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator.viewers;

import java.util.Optional;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Workbench content for a navigator, kept in step with resource changes, where subclasses may
 * replace the children of some parents and name another parent for some elements. Memento hooks
 * are no-ops by default; the extension site is not read.
 */
public abstract class BaseNavigatorContentProvider extends WorkbenchContentProvider implements ICommonContentProvider {

	protected final Object[] nobody = new Object[0];

	@Override
	public Object[] getChildren(Object parent) {
		return otherChildren(parent) ? replaceChildren(parent) : super.getChildren(parent);
	}

	@Override
	public Object getParent(Object element) {
		return anotherParent(element) ? desiredParent(element).orElse(null) : super.getParent(element);
	}

	protected abstract Object[] replaceChildren(Object parent);

	protected abstract boolean otherChildren(Object parent);

	protected abstract boolean anotherParent(Object element);

	protected abstract Optional<Object> desiredParent(Object element);

	@Override
	public void restoreState(IMemento aMemento) {
	}

	@Override
	public void saveState(IMemento aMemento) {
	}

	@Override
	public final void init(ICommonContentExtensionSite aConfig) {
	}
}
