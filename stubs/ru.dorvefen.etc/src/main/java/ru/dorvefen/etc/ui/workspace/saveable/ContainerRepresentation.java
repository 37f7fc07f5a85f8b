// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workspace.saveable;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * How the saveable of the models in a workspace container is shown.
 */
public interface ContainerRepresentation {

	String name(IContainer container);

	String toolTipText(IContainer container);

	ImageDescriptor imageDescriptor(IContainer container);

}
