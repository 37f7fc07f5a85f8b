// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator.controls;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.LegacyActionTools;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A row of buttons, one per action, showing its text, image and tooltip and running it.
 */
public final class GuideButtons {

	private final List<IAction> actions;

	public GuideButtons(List<IAction> actions) {
		this.actions = actions;
	}

	public Composite create(Composite parent) {
		Composite row = new Composite(parent, SWT.NONE);
		GridLayoutFactory.fillDefaults().numColumns(actions.size()).margins(2, 2).applyTo(row);
		actions.forEach(action -> button(row, action));
		return row;
	}

	private void button(Composite row, IAction action) {
		Button button = new Button(row, SWT.PUSH);
		button.setText(LegacyActionTools.removeAcceleratorText(action.getText()));
		button.setToolTipText(action.getToolTipText());
		if (action.getImageDescriptor() != null) {
			Image image = action.getImageDescriptor().createImage();
			button.setImage(image);
			button.addDisposeListener(e -> image.dispose());
		}
		button.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> action.run()));
	}

}
