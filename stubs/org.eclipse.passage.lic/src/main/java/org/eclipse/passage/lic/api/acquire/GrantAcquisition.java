// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.acquire;

/**
 * A grant taken for a feature; compares by value.
 */
public interface GrantAcquisition {

	String identifier();

	String grant();

	String feature();

}
