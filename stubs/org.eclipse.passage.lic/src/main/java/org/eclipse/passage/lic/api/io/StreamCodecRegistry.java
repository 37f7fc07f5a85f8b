// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.io;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.registry.Registry;

public interface StreamCodecRegistry extends Supplier<Registry<LicensedProduct, StreamCodec>> {
}
