package ru.dorvefen.cordon.lco.licenses.api;

import java.util.List;
import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseAccess;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

/**
 * The operator's licence issuing, offered as an OSGi service.
 */
public interface OperatorLicenseService {

	/**
	 * Fills the request's template in place: requisites, a grant per plan feature and checked host.
	 */
	void prepareLicensePack(PersonalLicenseRequest request) throws LicensingException;

	/**
	 * Signs and encodes a copy of the template with the product version's private key, writes it
	 * under the issued folder and adds it to its plan.
	 */
	ServiceInvocationResult<IssuedPersonalLicense> issueLicensePack(PersonalLicensePack template);

	/**
	 * A new pack for the request; the identifier and the server of the previous pack are kept.
	 */
	FloatingLicensePack createFloatingLicensePack(FloatingLicenseRequest request,
			Optional<FloatingLicensePack> previous) throws LicensingException;

	/**
	 * Issues the pack as the personal one, and writes an encoded access file for each user of the
	 * accesses.
	 */
	ServiceInvocationResult<IssuedFloatingLicense> issueFloatingLicensePack(FloatingLicensePack pack,
			List<FloatingLicenseAccess> accesses);

}
