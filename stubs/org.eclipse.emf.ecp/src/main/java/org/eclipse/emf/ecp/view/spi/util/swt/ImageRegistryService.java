// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.util.swt;

/**
 * Images of the forms; the stand-in's controls take the workbench's shared images.
 */
public interface ImageRegistryService {

}
