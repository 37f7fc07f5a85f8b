// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.jface.dialogs;

import java.util.Optional;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A modal dialog asking for a (multi-line) text.
 */
public final class TextInputDialog extends Dialog {

	private final String title;
	private String label = ""; //$NON-NLS-1$
	private Point size;
	private Text text;
	private String result;

	public TextInputDialog(Shell shell, String title) {
		super(shell);
		this.title = title;
	}

	public TextInputDialog withLabel(String caption) {
		this.label = caption;
		return this;
	}

	public TextInputDialog withPreferredSize(int width, int height) {
		this.size = new Point(width, height);
		return this;
	}

	/**
	 * The text entered, empty when the dialog is cancelled.
	 */
	public Optional<String> openForText() {
		return open() == OK ? Optional.ofNullable(result) : Optional.empty();
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	protected Point getInitialSize() {
		return size == null ? super.getInitialSize() : size;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.WRAP).setText(label);
		text = new Text(area, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(text);
		return area;
	}

	@Override
	protected void okPressed() {
		result = text.getText();
		super.okPressed();
	}

}
