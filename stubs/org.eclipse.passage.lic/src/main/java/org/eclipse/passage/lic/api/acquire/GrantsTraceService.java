// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.acquire;

public interface GrantsTraceService {

	void trace(GrantAcquisition grant);

	void forget(GrantAcquisition grant);

}
