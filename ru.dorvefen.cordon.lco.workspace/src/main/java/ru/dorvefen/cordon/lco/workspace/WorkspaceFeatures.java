/*
 * Lists feature model files of both known extensions across the workspace, tagged with the
 * Features.xmi type.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.util.List;

import ru.dorvefen.cordon.lco.api.workspace.Features;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;

final class WorkspaceFeatures implements Features {

	@Override
	public final List<ResourceHandle> all() {
		return new ResourceHandleSupplier(Features.xmi, Features.xmi.id(), Features.xmi033.id()).handles();
	}

}
