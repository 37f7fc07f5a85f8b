// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.agreements;

import java.io.InputStream;

import org.eclipse.passage.lic.api.LicensingException;

public interface ResolvedAgreement {

	String path();

	InputStream content() throws LicensingException;

}
