// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.inspection;

public interface EnvironmentProperty {

	String family();

	String name();

}
