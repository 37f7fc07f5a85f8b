/*
 * Lists product model files of both known extensions across the workspace, tagged with the
 * Products.xmi type.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.util.List;

import ru.dorvefen.cordon.lco.api.workspace.Products;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;

final class WorkspaceProducts implements Products {

	@Override
	public final List<ResourceHandle> all() {
		return new ResourceHandleSupplier(Products.xmi, Products.xmi.id(), Products.xmi033.id()).handles();
	}

}
