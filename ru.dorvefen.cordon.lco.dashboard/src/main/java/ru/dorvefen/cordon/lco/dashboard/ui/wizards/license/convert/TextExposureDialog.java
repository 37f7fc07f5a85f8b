/*
 * Resizable dialog under the fixed window title "Information". It shows a short message in the
 * title area and a longer text in a scrollable multi-line box that fills the dialog area.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.convert;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public final class TextExposureDialog extends TitleAreaDialog {

	private final String information;
	private final String message;

	public TextExposureDialog(String information, String message, Shell shell) {
		super(shell);
		this.information = information;
		this.message = message;
	}

	@Override
	protected final void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Information"); //$NON-NLS-1$
	}

	@Override
	protected final boolean isResizable() {
		return true;
	}

	@Override
	protected final Control createDialogArea(Composite parent) {
		Composite owner = owner(parent);
		installExplanationField(owner);
		// message goes to the title area inherited from TitleAreaDialog, while information fills
		// the text box.
		setMessage(message);
		return owner;
	}

	private Composite owner(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(new GridLayout(1, false));
		return container;
	}

	private void installExplanationField(Composite parent) {
		// Both scroll bars and MULTI let long, multi-line content be read in full; fill and grab
		// make the box grow as the resizable dialog is enlarged.
		Text explanation = new Text(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		explanation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		explanation.setText(information);
	}

}
