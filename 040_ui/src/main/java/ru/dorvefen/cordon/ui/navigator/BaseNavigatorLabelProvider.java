package ru.dorvefen.cordon.ui.navigator;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

/**
 * Memento and site hooks are final no-ops; subclasses provide text and images through the
 * workbench adapters and cannot persist state.
 */
public abstract class BaseNavigatorLabelProvider extends WorkbenchLabelProvider implements ICommonLabelProvider {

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
