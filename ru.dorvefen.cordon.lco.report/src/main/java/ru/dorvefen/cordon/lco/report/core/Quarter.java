package ru.dorvefen.cordon.lco.report.core;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.meta.ReportFactory;

/**
 * Works out the report quarter from a beacon time and keeps it as a Period of whole days in the
 * beacon's zone.
 */
@SuppressWarnings("all")
public final class Quarter {
  private final Period quarter;
  
  private final ZonedDateTime beacon;
  
  public Quarter() {
    this(ZonedDateTime.now());
  }
  
  public Quarter(final ZonedDateTime beacon) {
    this.beacon = beacon;
    // The period is fixed at construction and does not follow the clock afterwards.
    this.quarter = this.current(this.quarter(), beacon.get(ChronoField.YEAR));
  }
  
  public final Period period() {
    return this.quarter;
  }
  
  public final boolean valid() {
    // from is strictly before to for any quarter, since to is about three months later.
    return this.quarter.getFrom().before(this.quarter.getTo());
  }
  
  private Period current(int number, int atYear) {
    if (number == 0) {
      // quarter zero means the last quarter of the previous year
      atYear = (atYear - 1);
      number = 4;
    }
    final ZonedDateTime from = this.from(number, atYear);
    final ZonedDateTime to = this.to(from);
    final Period period = ReportFactory.eINSTANCE.createPeriod();
    period.setFrom(Date.from(from.toInstant()));
    period.setTo(Date.from(to.toInstant()));
    return period;
  }
  
  private ZonedDateTime from(final int number, final int atYear) {
    // The month of the first day is 1, 4, 7 or 10 for quarters 1 to 4, e.g. quarter 3 gives 1 +
    // 2*3 = 7.
    return this.beacon.with(ChronoField.YEAR, atYear).with(ChronoField.MONTH_OF_YEAR, (1 + ((number - 1) * 3))).with(ChronoField.DAY_OF_MONTH, 1).truncatedTo(ChronoUnit.DAYS);
  }
  
  private ZonedDateTime to(final ZonedDateTime attime) {
    final ZonedDateTime next = attime.plus(3, ChronoUnit.MONTHS);
    // The end is the last moment of the quarter's last day, e.g. from Jul 1 gives Oct 1 minus one
    // millisecond, Sep 30 23:59:59.999.
    return next.minus(1, ChronoUnit.MILLIS);
  }
  
  // the last finished quarter, or the current one once its last month is past the 25th
  private int quarter() {
    final int month = this.beacon.get(ChronoField.MONTH_OF_YEAR);
    final int day = this.beacon.get(ChronoField.DAY_OF_MONTH);
    if (month % 3 == 0) {
      if ((day > 25)) {
        // Example: Jun 26 gives 6/3 = 2, quarter 2 itself. Jun 25 gives 1. May gives 5/3 = 1. Jan
        // or Feb give 0, which means Q4 of the previous year.
        return (month / 3);
      } else {
        return ((month / 3) - 1);
      }
    } else {
      return (month / 3);
    }
  }
}
