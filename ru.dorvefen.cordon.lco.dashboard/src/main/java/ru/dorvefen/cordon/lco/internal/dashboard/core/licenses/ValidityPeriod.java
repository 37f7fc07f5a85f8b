package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.ValidityPeriodClosed;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;

/**
 * Whole days: from the start of the first day to the end of the last one, in the local time zone.
 */
final class ValidityPeriod {

	private final LocalDate from;
	private final LocalDate until;

	ValidityPeriod(LocalDate from, LocalDate until) throws LicensingException {
		// Equal days are allowed and give a period of one day.
		if (until.isBefore(from)) {
			throw new LicensingException(String.format(Messages.Period_ends_before_start, from, until));
		}
		this.from = from;
		this.until = until;
	}

	ValidityPeriodClosed closed() {
		ValidityPeriodClosed period = LicensesFactory.eINSTANCE.createValidityPeriodClosed();
		// The instants depend on the machine's time zone, so the same days give different instants
		// on different machines.
		period.setFrom(Date.from(from.atStartOfDay(ZoneId.systemDefault()).toInstant()));
		// The last day ends at 23:59:59. A one-day period spans 86399 seconds where the day has no
		// clock change.
		period.setUntil(Date.from(until.atTime(LocalTime.of(23, 59, 59)).atZone(ZoneId.systemDefault()).toInstant()));
		return period;
	}

}
