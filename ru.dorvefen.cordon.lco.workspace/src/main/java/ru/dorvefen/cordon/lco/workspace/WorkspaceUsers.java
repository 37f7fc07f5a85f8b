/*
 * Lists user model files of both known extensions across the workspace, tagged with the Users.xmi
 * type.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.util.List;

import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.api.workspace.Users;

final class WorkspaceUsers implements Users {

	@Override
	public final List<ResourceHandle> all() {
		return new ResourceHandleSupplier(Users.xmi, Users.xmi.id(), Users.xmi033.id()).handles();
	}

}
