/*
 * Combines the known-resource and license-pack contracts and adds the "lic" resource type.
 * WorkspaceLicensePacks uses that type both for its handles and as its file-extension filter.
 */
package ru.dorvefen.cordon.lco.workspace;

import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.LicensePacks;
import ru.dorvefen.cordon.lco.api.workspace.ResourceType;

public interface KnownLicensePacks extends KnownResources, LicensePacks {
	public ResourceType lic = new ResourceType() {
		@Override
		public final String id() {
			return "lic"; //$NON-NLS-1$
		}
	};
}
