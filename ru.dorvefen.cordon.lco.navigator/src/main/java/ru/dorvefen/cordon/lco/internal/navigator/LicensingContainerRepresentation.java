/*
 * Labels workspace containers for the saveables provider: short name, full path as tooltip, no
 * image.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.resource.ImageDescriptor;

import ru.dorvefen.etc.ui.workspace.saveable.ContainerRepresentation;

final class LicensingContainerRepresentation implements ContainerRepresentation {

	@Override
	public String name(IContainer container) {
		return container.getName();
	}

	@Override
	public String toolTipText(IContainer container) {
		// The tooltip is the workspace-relative full path, such as /project/keys, which tells
		// apart folders with the same name.
		return container.getFullPath().toString();
	}

	@Override
	public ImageDescriptor imageDescriptor(IContainer container) {
		// Returns null, meaning no image is supplied.
		return null;
	}

}
