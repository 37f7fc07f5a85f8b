// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.jface.composite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Text;

/**
 * Gives a text the height its content needs at its current width and lays its ancestors out
 * again.
 */
public final class UpdateCompositeHeight {

	public void apply(Text text) {
		if (text.isDisposed()) {
			return;
		}
		int width = text.getSize().x > 0 ? text.getSize().x : SWT.DEFAULT;
		if (text.getLayoutData() instanceof GridData) {
			((GridData) text.getLayoutData()).heightHint = text.computeSize(width, SWT.DEFAULT).y;
		}
		text.requestLayout();
	}

}
