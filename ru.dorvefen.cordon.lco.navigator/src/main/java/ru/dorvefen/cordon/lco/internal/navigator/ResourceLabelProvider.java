/*
 * Describes an EMF resource by its URI: the last URI segment is its name, the full URI string is
 * its tool tip, and it has no image.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;

import ru.dorvefen.etc.ui.workbench.saveable.ResourceRepresentation;

final class ResourceLabelProvider implements ResourceRepresentation {

	@Override
	public final String name(Resource resource) {
		return resource.getURI().lastSegment();
	}

	@Override
	public final String toolTipText(Resource resource) {
		return resource.getURI().toString();
	}

	@Override
	public final ImageDescriptor imageDescriptor(Resource resource) {
		return null;
	}

}
