// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.emf.meta;

import java.util.Optional;

public interface ClassMetadata {

	Optional<EntityMetadata> find(Class<?> type);

}
