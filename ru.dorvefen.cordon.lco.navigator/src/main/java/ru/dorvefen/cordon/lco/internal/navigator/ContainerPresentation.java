/*
 * Supplies the text shown for a workspace project or folder: its bare name as the label and its
 * full workspace path, such as /proj/keys, as the tooltip, with no image.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.resource.ImageDescriptor;

import ru.dorvefen.etc.ui.workspace.saveable.ContainerRepresentation;

final class ContainerPresentation implements ContainerRepresentation {

	@Override
	public final String name(IContainer container) {
		return container.getName();
	}

	@Override
	public final String toolTipText(IContainer container) {
		return container.getFullPath().toString();
	}

	@Override
	public final ImageDescriptor imageDescriptor(IContainer container) {
		return null;
	}

}
