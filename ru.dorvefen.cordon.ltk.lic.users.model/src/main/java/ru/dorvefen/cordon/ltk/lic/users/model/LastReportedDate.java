/*
 * Yields the latest of an assessment's reported dates, or empty when it has none.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment;

public final class LastReportedDate implements Function<Assessment, Optional<Date>> {

	@Override
	public final Optional<Date> apply(Assessment assessment) {
		List<Date> reported;
		if ((reported = assessment.getReported()).isEmpty()) {
			return Optional.empty();
		}
		// Collections.max compares the dates, so every entry must be non-null.
		return Optional.ofNullable(Collections.max(reported));
	}

}
