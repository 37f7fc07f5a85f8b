/*
 * Attribute of an environment, named within an optional family and flagged when multiple.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

public interface EnvironmentAttribute {

	Environment getEnvironment();

	String getFamily();

	String getName();

	boolean isMultiple();

}
