/*
 * Navigator label provider wrapping a new LcoLabelProvider; its init, memento and dispose hooks do
 * nothing.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;

import ru.dorvefen.etc.ui.navigator.viewers.BaseNavigatorLabelProvider;

public final class LcoNavigatorLabelProvider extends BaseNavigatorLabelProvider {

	public LcoNavigatorLabelProvider() {
		super(new LcoLabelProvider());
	}

	@Override
	public final void init(ICommonContentExtensionSite aConfig) {
		// do nothing
	}

	@Override
	public final void restoreState(IMemento aMemento) {
		// do nothing
	}

	@Override
	public final void saveState(IMemento aMemento) {
		// do nothing
	}

	@Override
	public final String getDescription(Object anElement) {
		// The description shown for an element is the same text the base provider returns as its
		// label.
		return super.getText(anElement);
	}

	@Override
	protected final void onDispose() {
		// do nothing
	}

}
