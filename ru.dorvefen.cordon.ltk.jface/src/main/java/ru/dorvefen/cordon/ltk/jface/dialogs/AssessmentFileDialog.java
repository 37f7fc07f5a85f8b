/*
 * Supplies a new SWT open-file dialog each time get is called, limited to files ending in the
 * given extension and not yet opened.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog to open one environment assessment file of the given extension.
 */
public final class AssessmentFileDialog implements Supplier<FileDialog> {

	private final Supplier<Shell> shell;
	private final String extension;

	public AssessmentFileDialog(Supplier<Shell> shell, String extension) {
		this.shell = shell;
		this.extension = extension;
	}

	@Override
	public FileDialog get() {
		FileDialog dialog = new FileDialog(shell.get(), SWT.OPEN);
		// The filter is the pattern *.<extension>; for example, lic gives *.lic.
		dialog.setFilterExtensions(new String[] { "*." + extension }); //$NON-NLS-1$
		return dialog;
	}

}
