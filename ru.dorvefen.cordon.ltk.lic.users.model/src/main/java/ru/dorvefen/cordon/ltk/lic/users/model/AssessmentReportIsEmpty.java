/*
 * A report counts as empty when it has no environments or when every one of its environments
 * passes RuntimeEnvironmentIsEmpty.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.function.Predicate;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;

public final class AssessmentReportIsEmpty implements Predicate<AssessmentReport> {

	@Override
	public final boolean test(AssessmentReport report) {
		if (report.getEnvironments().isEmpty()) {
			return true;
		}
		return report.getEnvironments().stream().allMatch(new RuntimeEnvironmentIsEmpty());
	}

}
