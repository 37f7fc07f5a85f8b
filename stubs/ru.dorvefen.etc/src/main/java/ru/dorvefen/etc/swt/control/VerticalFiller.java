// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.swt.control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * An empty row across the whole grid of a composite that takes the free height, keeping the rows
 * above at the top.
 */
public final class VerticalFiller {

	public Control install(Composite parent) {
		Label filler = new Label(parent, SWT.NONE);
		int columns = parent.getLayout() instanceof GridLayout ? ((GridLayout) parent.getLayout()).numColumns : 1;
		filler.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, columns, 1));
		return filler;
	}

}
