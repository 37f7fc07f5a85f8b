// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.registry;

import java.util.Collection;

public interface Registry<I extends ServiceId, S extends Service<I>> {

	boolean hasService(I id);

	/**
	 * @throws IllegalStateException when no service is registered under the id
	 */
	S service(I id);

	Collection<S> services();

}
