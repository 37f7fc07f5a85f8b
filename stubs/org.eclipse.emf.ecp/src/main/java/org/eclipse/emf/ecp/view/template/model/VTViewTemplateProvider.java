// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.template.model;

/**
 * Styles of the forms; the stand-in has none.
 */
public interface VTViewTemplateProvider {

}
