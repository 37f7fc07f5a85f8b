// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.agreements;

import org.eclipse.passage.lic.api.LicensingException;

public interface AgreementAcceptanceService {

	boolean accepted(ResolvedAgreement agreement);

	void accept(ResolvedAgreement agreement) throws LicensingException;

}
