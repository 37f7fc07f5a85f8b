// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IToolTipProvider;
import org.eclipse.ui.internal.navigator.NavigatorDecoratingLabelProvider;

public final class TooltipLabelProvider extends NavigatorDecoratingLabelProvider {

	private final ILabelProvider common;

	public TooltipLabelProvider(ILabelProvider common) {
		super(common);
		this.common = common;
	}

	@Override
	public String getToolTipText(Object element) {
		// An adapter registered for the element wins. Otherwise the wrapped provider answers if it
		// supports tooltips, and null if it does not.
		IToolTipProvider provider = (IToolTipProvider) Platform.getAdapterManager().getAdapter(element,
				IToolTipProvider.class);
		if (provider != null) {
			return provider.getToolTipText(element);
		}
		if (common instanceof IToolTipProvider) {
			return ((IToolTipProvider) common).getToolTipText(element);
		}
		return null;
	}

}
