// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions;

import java.util.Arrays;
import java.util.function.BiPredicate;

/**
 * How a granted version matches a required one. Versions compare as dotted numbers, missing
 * segments count as zero.
 */
public enum VersionRule {

	perfect((granted, required) -> compare(granted, required) == 0),
	equivalent((granted, required) -> segment(required, 0) == segment(granted, 0)
			&& segment(required, 1) == segment(granted, 1) && compare(required, granted) >= 0),
	compatible((granted, required) -> segment(required, 0) == segment(granted, 0) && compare(required, granted) >= 0),
	greaterOrEqual((granted, required) -> compare(required, granted) >= 0);

	private final BiPredicate<String, String> match;

	VersionRule(BiPredicate<String, String> match) {
		this.match = match;
	}

	public boolean matches(String granted, String required) {
		return match.test(granted, required);
	}

	public static VersionRule of(String name) {
		return Arrays.stream(values()).filter(rule -> rule.name().equalsIgnoreCase(name)).findAny()
				.orElse(compatible);
	}

	private static int compare(String left, String right) {
		for (int i = 0; i < 3; i++) {
			int diff = Integer.compare(segment(left, i), segment(right, i));
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	private static int segment(String version, int index) {
		String[] segments = version.trim().split("\\."); //$NON-NLS-1$
		if (index >= segments.length) {
			return 0;
		}
		try {
			return Integer.parseInt(segments[index]);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
