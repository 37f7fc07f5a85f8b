/*
 * Product model files of the workspace, under two resource types.
 */
package ru.dorvefen.cordon.lco.api.workspace;

public interface Products extends KnownResources {

	ResourceType xmi = () -> "products_xmi"; //$NON-NLS-1$

	ResourceType xmi033 = () -> "products_xmi033"; //$NON-NLS-1$

}
