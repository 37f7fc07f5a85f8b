// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api;

import org.eclipse.passage.lic.api.registry.ServiceId;

public interface LicensedProduct extends ServiceId {

	String identifier();

	String version();

}
