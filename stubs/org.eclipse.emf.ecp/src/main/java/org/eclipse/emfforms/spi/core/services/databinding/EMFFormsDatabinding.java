// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emfforms.spi.core.services.databinding;

/**
 * Observables of the controls' features; the stand-in's renderers make them themselves.
 */
public interface EMFFormsDatabinding {

}
