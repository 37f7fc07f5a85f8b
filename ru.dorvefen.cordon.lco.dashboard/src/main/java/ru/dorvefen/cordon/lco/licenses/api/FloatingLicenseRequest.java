package ru.dorvefen.cordon.lco.licenses.api;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;

import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

/**
 * What a floating licence is issued for; each part throws when it is not chosen yet.
 */
public interface FloatingLicenseRequest {

	/**
	 * Each user gets a grant in the pack, in this order.
	 */
	Collection<User> users() throws LicensingException;

	LicensePlan plan() throws LicensingException;

	ProductVersion product() throws LicensingException;

	LocalDate validFrom() throws LicensingException;

	/**
	 * A day before validFrom() is refused when the pack is made.
	 */
	LocalDate validUntil() throws LicensingException;

	/**
	 * The capacity each feature of the pack gets.
	 */
	int defaultCapacity() throws LicensingException;

	/**
	 * The authentication of each checked host of the user.
	 */
	List<EvaluationInstructions> authentication(User user) throws LicensingException;

}
