/*
 * Runs a dialog where the user edits a quarter's period, then, on OK, picks a save location,
 * builds the report for that period, saves it and shows the outcome. A listener on the period's
 * EMF adapters re-checks validity on every change and enables or disables OK to match. okPressed
 * closes the dialog only once a file was chosen, so an invalid period or a cancelled file dialog
 * leaves it open.
 */
package ru.dorvefen.cordon.lco.report.internal.ui;

import java.io.File;
import java.util.Optional;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.ui.view.swt.ECPSWTViewRenderer;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.lco.report.core.PeriodReport;
import ru.dorvefen.cordon.lco.report.core.Quarter;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;

public final class ReportDialog extends Dialog {

	private final IEclipseContext context;
	private final Quarter quarter;

	public ReportDialog(Shell parentShell, IEclipseContext context) {
		super(parentShell);
		this.context = context;
		quarter = new Quarter();
		// Registering the listener here means every change made through the rendered form triggers
		// updateButtonState, even before the button bar exists.
		quarter.period().eAdapters().add(new PeriodChangeListener());
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.DeliverReportDialog_dialogTitle);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		renderPeriod(dialogArea);
		dialogArea.layout();
		return dialogArea;
	}

	@Override
	protected void okPressed() {
		// Re-checks validity, because the OK state is refreshed only when the bar is built and
		// when the period notifies.
		if (!isValid()) {
			return;
		}
		Optional<File> file = chooseFile();
		if (file.isEmpty()) {
			return;
		}
		IssuedLicensesReport report = createReport();
		saveReport(report, file.get());
		// Closing happens even when saving failed, after the error message has been shown.
		super.okPressed();
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		Control buttonControl = super.createButtonBar(parent);
		// Sets the first OK state once the button exists, since notifications fired earlier found
		// no button.
		updateButtonState();
		return buttonControl;
	}

	private IssuedLicensesReport createReport() {
		PeriodReport periodReport = new PeriodReport(context);
		return periodReport.forPeriod(quarter.period());
	}

	private Optional<File> chooseFile() {
		// The file dialog returns null when cancelled, which becomes an empty Optional.
		return Optional.ofNullable(new ReportFileDialogFactory(this::getShell, quarter).createDialog().open())
				.map(File::new);
	}

	private void saveReport(IssuedLicensesReport report, File file) {
		showResult(new ReportSaver(report, file).save());
	}

	private void showResult(Optional<File> result) {
		if (result.isEmpty()) {
			MessageDialog.openError(getShell(), Messages.DeliverReportDialog_errorTitle,
					Messages.DeliverReportDialog_errorMessage);
		} else {
			MessageDialog.openInformation(getShell(), Messages.DeliverReportDialog_title,
					String.format(Messages.DeliverReportDialog_message, result.get().getAbsolutePath()));
		}
	}

	private void renderPeriod(Composite dialogArea) {
		try {
			ECPSWTViewRenderer.INSTANCE.render(dialogArea, quarter.period());
		} catch (ECPRendererException e1) {
			e1.printStackTrace();
		}
	}

	void updateButtonState() {
		// The form may notify before the button bar exists.
		Optional.ofNullable(getButton(IDialogConstants.OK_ID)).ifPresent(ok -> ok.setEnabled(isValid()));
	}

	private boolean isValid() {
		return quarter.valid();
	}

	final class PeriodChangeListener extends AdapterImpl {

		private ReportDialog dialog;

		PeriodChangeListener() {
			dialog = ReportDialog.this;
		}

		@Override
		public void notifyChanged(Notification notification) {
			dialog.updateButtonState();
		}

	}

}
