/*
 * User model files of the workspace, under two resource types.
 */
package ru.dorvefen.cordon.lco.api.workspace;

public interface Users extends KnownResources {

	ResourceType xmi = () -> "users_xmi"; //$NON-NLS-1$

	ResourceType xmi033 = () -> "users_xmi033"; //$NON-NLS-1$

}
