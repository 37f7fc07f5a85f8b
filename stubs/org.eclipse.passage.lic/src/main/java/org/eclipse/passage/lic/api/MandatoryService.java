// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api;

public interface MandatoryService {

	<S> S get(Class<S> type);

}
