// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.registry;

public interface Service<I extends ServiceId> {

	I id();

}
