// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workbench.saveable;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * How the saveable of an EMF resource is shown.
 */
public interface ResourceRepresentation {

	String name(Resource resource);

	String toolTipText(Resource resource);

	ImageDescriptor imageDescriptor(Resource resource);

}
