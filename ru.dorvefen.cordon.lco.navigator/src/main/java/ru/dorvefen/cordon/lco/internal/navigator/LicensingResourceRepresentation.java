/*
 * Labels EMF resources for the saveables provider by URI: last segment as name, full URI as
 * tooltip, no image.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;

import ru.dorvefen.etc.ui.workbench.saveable.ResourceRepresentation;

final class LicensingResourceRepresentation implements ResourceRepresentation {

	@Override
	public String name(Resource resource) {
		// For a URI ending in /keys/a.key, the name is "a.key"; a URI with no segments gives null.
		return resource.getURI().lastSegment();
	}

	@Override
	public String toolTipText(Resource resource) {
		return resource.getURI().toString();
	}

	@Override
	public ImageDescriptor imageDescriptor(Resource resource) {
		// Returns null, meaning no image is supplied.
		return null;
	}

}
