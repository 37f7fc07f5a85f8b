/*
 * Extends the key and known-resource contracts with a resource type whose id is "scr".
 * WorkspaceKeys uses it to tag private-key handles.
 */
package ru.dorvefen.cordon.lco.workspace;

import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.ResourceType;

public interface KnownKeys extends Keys, KnownResources {
	public ResourceType scr = new ResourceType() {

		@Override
		public final String id() {
			return "scr"; //$NON-NLS-1$
		}
	};
}
