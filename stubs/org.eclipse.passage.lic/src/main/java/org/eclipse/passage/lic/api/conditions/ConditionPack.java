// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions;

import java.util.Collection;

import org.eclipse.passage.lic.api.LicensedProduct;

/**
 * Conditions read from one origin (a licence file).
 */
public record ConditionPack(LicensedProduct product, String origin, Collection<Condition> conditions) {
}
