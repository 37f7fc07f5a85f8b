/*
 * Picks a host's newest assessment whose expression exists and has at least one token.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;

public final class LatestReasonableAssessment implements Supplier<Optional<Assessment>> {

	private final EnvironmentHost host;

	public LatestReasonableAssessment(EnvironmentHost host) {
		this.host = host;
	}

	@Override
	public final Optional<Assessment> get() {
		List<Assessment> list;
		(list = new ArrayList<>(host.getAssessments())).sort(new AssessmentByDateSorter(host));
		// Because undated assessments sort last, one of them is chosen only when no dated
		// assessment qualifies.
		return list.stream().filter(this::hasValidExpression).findFirst();
	}

	private boolean hasValidExpression(Assessment assessment) {
		AuthExpression expression;
		if ((expression = assessment.getExpression()) == null) {
			return false;
		}
		if (expression.getTokens().isEmpty()) {
			return false;
		}
		return true;
	}

}
