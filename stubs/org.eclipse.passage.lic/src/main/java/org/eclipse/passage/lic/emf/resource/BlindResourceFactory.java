// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.emf.resource;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Creates a resource that is not yet bound to a URI
 */
public interface BlindResourceFactory extends Resource.Factory {

	Resource createResource();

}
