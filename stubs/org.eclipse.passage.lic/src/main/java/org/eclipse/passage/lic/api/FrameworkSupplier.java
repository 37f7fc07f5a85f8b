// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api;

import java.util.Optional;

public interface FrameworkSupplier {

	Optional<Framework> get();

}
