// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emfforms.spi.core.services.label;

/**
 * Labels of the controls; the stand-in's form takes them from the item providers.
 */
public interface EMFFormsLabelProvider {

}
