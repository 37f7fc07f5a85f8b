// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base;

import org.eclipse.passage.lic.api.LicensedProduct;

public record BaseLicensedProduct(String identifier, String version) implements LicensedProduct {
}
