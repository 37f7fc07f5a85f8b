package ru.dorvefen.cordon.ui.navigator;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Memento and extension-site hooks are final no-ops, so subclasses cannot persist navigator state
 * or read site configuration; they supply children only.
 */
public abstract class BaseNavigatorContentProvider extends BaseWorkbenchContentProvider implements ICommonContentProvider {

	@Override
	public final void restoreState(IMemento aMemento) {
	}

	@Override
	public final void saveState(IMemento aMemento) {
	}

	@Override
	public final void init(ICommonContentExtensionSite aConfig) {
	}
}
