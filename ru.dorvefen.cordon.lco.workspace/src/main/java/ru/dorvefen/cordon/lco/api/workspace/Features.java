/*
 * Feature model files of the workspace, under two resource types.
 */
package ru.dorvefen.cordon.lco.api.workspace;

public interface Features extends KnownResources {

	ResourceType xmi = () -> "features_xmi"; //$NON-NLS-1$

	ResourceType xmi033 = () -> "features_xmi033"; //$NON-NLS-1$

}
