// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator.viewers;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider.IStyledLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

import ru.dorvefen.etc.ui.workbench.viewers.BaseEmfStyledLabelProvider;

/**
 * Navigator labels taken from a styled label provider: text, styled text, image, font and colours.
 * Memento and site hooks are no-ops by default; the description is the text.
 */
public abstract class BaseNavigatorLabelProvider extends LabelProvider
		implements ICommonLabelProvider, IStyledLabelProvider, IFontProvider, IColorProvider {

	private final BaseEmfStyledLabelProvider delegate;

	protected BaseNavigatorLabelProvider(BaseEmfStyledLabelProvider delegate) {
		this.delegate = delegate;
	}

	@Override
	public String getText(Object element) {
		return delegate.getText(element);
	}

	@Override
	public StyledString getStyledText(Object element) {
		return delegate.getStyledText(element);
	}

	@Override
	public Image getImage(Object element) {
		return delegate.getImage(element);
	}

	@Override
	public Font getFont(Object element) {
		return delegate.getFont(element);
	}

	@Override
	public Color getForeground(Object element) {
		return delegate.getForeground(element);
	}

	@Override
	public Color getBackground(Object element) {
		return delegate.getBackground(element);
	}

	@Override
	public String getDescription(Object anElement) {
		return getText(anElement);
	}

	@Override
	public void restoreState(IMemento aMemento) {
	}

	@Override
	public void saveState(IMemento aMemento) {
	}

	@Override
	public void init(ICommonContentExtensionSite aConfig) {
	}

	protected abstract void onDispose();

	@Override
	public final void dispose() {
		onDispose();
		delegate.dispose();
		super.dispose();
	}
}
