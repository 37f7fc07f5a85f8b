// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emfforms.spi.localization;

/**
 * Translated texts of the forms; the stand-in has none.
 */
public interface EMFFormsLocalizationService {

}
