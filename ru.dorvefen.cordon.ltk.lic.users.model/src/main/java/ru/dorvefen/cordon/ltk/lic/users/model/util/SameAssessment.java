/*
 * Tests whether an assessment's tokens add up to the same content hash as a reference assessment,
 * whose sum is computed once at construction.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.function.Predicate;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;

// matches assessments whose tokens sum up to the same hash
public final class SameAssessment implements Predicate<RuntimeEnvironmentAssessment> {

	private final long left;

	public SameAssessment(RuntimeEnvironmentAssessment left) {
		this.left = hash(left);
	}

	@Override
	public final boolean test(RuntimeEnvironmentAssessment right) {
		if (left == hash(right)) {
			return true;
		}
		return false;
	}

	private long hash(RuntimeEnvironmentAssessment assessment) {
		// Summing makes token order irrelevant; an assessment without tokens sums to 0, and a
		// repeated token adds its hash twice.
		return assessment.getTokens().stream() //
				.map(ComparableToken::new) //
				.mapToLong(Object::hashCode) //
				.sum();
	}

}
