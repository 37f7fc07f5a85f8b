/*
 * Edits a validity period with two date pickers. The value is a two-element list of LocalDate that
 * starts at today and today plus one year. Picking a date in either widget stores the new pair as
 * the data of the enclosing composite and then runs the modified callback. reflectData pushes a
 * stored pair back into the widgets.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;

import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;

/**
 * The first and the last day of validity, a year from today at first; a period ending before it
 * starts is an error.
 */
final class PeriodField extends AbstractLicenseField {

	private Composite period;
	private DateTime from;
	private DateTime until;

	PeriodField(Runnable modified, LabelProvider labels, MandatoryService service) {
		// LocalDate.now is read twice. The initial end is one calendar year after the initial
		// start, so both fall on the same day of the month.
		super(Optional.of(List.of(LocalDate.now(), LocalDate.now().plusYears(1))), modified, labels, service);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Optional<List<LocalDate>> data() {
		// The unchecked cast holds because every value stored is the two-element date list built
		// here or in the selection listener.
		return (Optional<List<LocalDate>>) super.data();
	}

	@Override
	public Optional<String> error() {
		// Only an end strictly before the start is an error. A one-day period, with equal dates,
		// passes.
		return data().filter(days -> days.get(1).isBefore(days.get(0)))
				.map(reversed -> IssueLicensePageMessages.PageFields_period_reversed);
	}

	@Override
	protected void enableAuxiliaryControls(boolean status) {
		// Requires control to have run first; until then both widgets are null.
		from.setEnabled(status);
		until.setEnabled(status);
	}

	@Override
	protected void reflectData(Object data) {
		// Index 0 holds the first day and index 1 the last, as PageFields documents.
		List<?> days = (List<?>) data;
		show(from, (LocalDate) days.get(0));
		show(until, (LocalDate) days.get(1));
	}

	@Override
	protected String label() {
		return IssueLicensePageMessages.PageFields_period;
	}

	@Override
	protected Control control(Composite parent) {
		period = new Composite(parent, SWT.NONE);
		period.setLayout(new GridLayout(3, false));
		// Spans two columns of the parent's grid and fills the row horizontally.
		period.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		from = day(period);
		new Label(period, SWT.NONE).setText("-"); //$NON-NLS-1$
		until = day(period);
		return period;
	}

	private DateTime day(Composite parent) {
		DateTime day = new DateTime(parent, SWT.DATE | SWT.DROP_DOWN | SWT.BORDER);
		day.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			// Reads both widgets, not just the one changed, so the stored pair is always complete.
			period.setData(List.of(day(from), day(until)));
			modified.run();
		}));
		return day;
	}

	private LocalDate day(DateTime widget) {
		// SWT months run from 0 to 11 and java.time months from 1 to 12, hence the +1 here and the
		// -1 in show. For example, SWT month 0 becomes January.
		return LocalDate.of(widget.getYear(), widget.getMonth() + 1, widget.getDay());
	}

	private void show(DateTime widget, LocalDate day) {
		widget.setDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
	}

}
