/*
 * Lists license model files of both known extensions across the workspace, tagged with the
 * Licenses.xmi type.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.util.List;

import ru.dorvefen.cordon.lco.api.workspace.Licenses;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;

final class WorkspaceLicenses implements Licenses {

	@Override
	public final List<ResourceHandle> all() {
		return new ResourceHandleSupplier(Licenses.xmi, Licenses.xmi.id(), Licenses.xmi033.id()).handles();
	}

}
