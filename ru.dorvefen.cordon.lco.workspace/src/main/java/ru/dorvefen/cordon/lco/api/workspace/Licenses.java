/*
 * Licence model files of the workspace, under two resource types.
 */
package ru.dorvefen.cordon.lco.api.workspace;

public interface Licenses extends KnownResources {

	ResourceType xmi = () -> "licenses_xmi"; //$NON-NLS-1$

	ResourceType xmi033 = () -> "licenses_xmi033"; //$NON-NLS-1$

}
