// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.swt.composite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Disposes every child of a composite, leaving it empty for new content.
 */
public final class WipeCompositeInnards implements Runnable {

	private final Composite composite;

	public WipeCompositeInnards(Composite composite) {
		this.composite = composite;
	}

	@Override
	public void run() {
		for (Control child : composite.getChildren()) {
			child.dispose();
		}
	}

}
