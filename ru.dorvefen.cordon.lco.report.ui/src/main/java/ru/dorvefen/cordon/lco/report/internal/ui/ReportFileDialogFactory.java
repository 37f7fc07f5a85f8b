/*
 * Builds a save-mode SWT file dialog for report files, filtered to the report extension and
 * prefilled with a name taken from the quarter's period. get and createDialog do the same, and the
 * shell is fetched only when a dialog is created.
 */
package ru.dorvefen.cordon.lco.report.internal.ui;

import java.text.SimpleDateFormat;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.lco.report.core.Quarter;
import ru.dorvefen.cordon.lco.report.model.util.ReportFileExtension;

final class ReportFileDialogFactory implements Supplier<FileDialog> {

	private final Supplier<Shell> shellSupplier;
	private final Quarter quarter;

	ReportFileDialogFactory(Supplier<Shell> shellSupplier, Quarter quarter) {
		this.shellSupplier = shellSupplier;
		this.quarter = quarter;
	}

	@Override
	public FileDialog get() {
		return createDialog();
	}

	public FileDialog createDialog() {
		FileDialog dialog = new FileDialog(shellSupplier.get(), SWT.SAVE);
		dialog.setFilterNames(new String[] { Messages.ReportFileDialog_fileDescription });
		String extension = '.' + new ReportFileExtension().get();
		dialog.setFilterExtensions(new String[] { '*' + extension });
		String fileName = defaultFileName();
		dialog.setFileName(fileName + extension);
		return dialog;
	}

	private String defaultFileName() {
		SimpleDateFormat yearsFormat = new SimpleDateFormat("dd-MM-yyyy");
		// The name is "LIR_" followed by the start and end dates as day-month-year joined by an
		// underscore, in the form LIR_dd-MM-yyyy_dd-MM-yyyy.
		return "LIR_" + yearsFormat.format(quarter.period().getFrom()) + '_'
				+ yearsFormat.format(quarter.period().getTo());
	}

}
