// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.evaluation;

import java.time.ZonedDateTime;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.conditions.Condition;

public record Permission(LicensedProduct product, Condition condition, ZonedDateTime lease, ZonedDateTime expiration) {
}
