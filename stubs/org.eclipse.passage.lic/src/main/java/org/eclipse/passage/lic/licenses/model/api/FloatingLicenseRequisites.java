/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.api;

public interface FloatingLicenseRequisites extends LicenseRequisites {

}
