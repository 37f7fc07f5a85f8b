/*
 * Orders assessments newest first by their latest reported date, with undated ones placed last.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;

public final class AssessmentByDateSorter implements Comparator<Assessment> {

	private final Map<Assessment, Optional<Date>> dates;

	public AssessmentByDateSorter(EnvironmentHost host) {
		// Dates are worked out once here. Only assessments of this host can be compared later, and
		// a host listing the same assessment twice makes toMap throw.
		dates = lastReportedDates(host.getAssessments());
	}

	private Map<Assessment, Optional<Date>> lastReportedDates(List<? extends Assessment> assessments) {
		return assessments.stream().collect(Collectors.toMap(Function.identity(), new LastReportedDate()));
	}

	@Override
	public final int compare(Assessment a1, Assessment a2) {
		Optional<Date> d1 = dates.get(a1);
		Optional<Date> d2 = dates.get(a2);
		if (d1.isEmpty() && d2.isEmpty()) {
			return 0;
		}
		if (d1.isEmpty()) {
			return 1;
		}
		if (d2.isEmpty()) {
			return -1;
		}
		// The result is negated so later dates come first: reports made at 10:00 and 09:00 sort as
		// 10:00, then 09:00.
		return -1 * d1.get().compareTo(d2.get());
	}

}
