// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.swt.control;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A row of three grid cells: a label, a text with the file path and a button that picks the file
 * in the system's file dialog.
 */
public abstract class SelectFileFieldGroup {

	private Text text;

	public final SelectFileFieldGroup install(Composite parent) {
		new Label(parent, SWT.NONE).setText(label());
		text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button browse = new Button(parent, SWT.PUSH);
		browse.setText(JFaceResources.getString("openBrowse")); //$NON-NLS-1$
		browse.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> browse()));
		return this;
	}

	public final Text text() {
		return text;
	}

	protected abstract String label();

	protected abstract FileDialog dialog(Text field);

	private void browse() {
		String chosen = dialog(text).open();
		if (chosen != null) {
			text.setText(chosen);
		}
	}

	/**
	 * The label names the field and titles the file dialog, which opens at the path typed so far.
	 */
	public static final class Default extends SelectFileFieldGroup {

		private final String label;

		public Default(String label) {
			this.label = label;
		}

		@Override
		protected String label() {
			return label;
		}

		@Override
		protected FileDialog dialog(Text field) {
			FileDialog dialog = new FileDialog(field.getShell(), SWT.OPEN);
			dialog.setText(label);
			dialog.setFileName(field.getText().trim());
			return dialog;
		}

	}

}
