// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions;

import java.time.ZonedDateTime;
import java.util.Objects;

import org.eclipse.passage.lic.api.EvaluationType;

/**
 * A feature granted under a version rule for a period, on an environment that satisfies the
 * expression (marshalled as {@code protocol!!content}, or the bare content of the default
 * protocol).
 */
public record Condition(String identifier, String feature, String version, VersionRule rule, ZonedDateTime from,
		ZonedDateTime until, EvaluationType type, String expression) {

	public Condition {
		Objects.requireNonNull(feature);
		Objects.requireNonNull(type);
		Objects.requireNonNull(expression);
	}

	public boolean validAt(ZonedDateTime moment) {
		return (from == null || !moment.isBefore(from)) && (until == null || !moment.isAfter(until));
	}

}
