// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.restrictions;

import org.eclipse.passage.lic.api.requirements.Requirement;

/**
 * A requirement left unsatisfied, for the reason given
 */
public record Restriction(Requirement requirement, String reason) {
}
