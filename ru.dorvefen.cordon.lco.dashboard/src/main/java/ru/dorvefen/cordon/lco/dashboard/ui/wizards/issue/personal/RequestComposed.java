/*
 * Assembles a personal license request from the request and authentication wizard pages whenever
 * get is called. It first obtains the expression marshalling registry through the operator gear
 * and throws IllegalStateException if none is available. Every other value reaches
 * PersonalLicenseData as a method reference, read only when that object calls it.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request.PersonalLicenseData;
import ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses.LicensesUiMessages;
import ru.dorvefen.cordon.lco.equinox.OperatorGearAware;
import ru.dorvefen.cordon.lco.licenses.api.PersonalLicenseRequest;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.etc.lang.function.ThrowingSupplier;

final class RequestComposed implements ThrowingSupplier<PersonalLicenseRequest, LicensingException> {

	private final IssueLicenseRequestPage request;
	private final AuthenticationPage authentication;

	RequestComposed(IssueLicenseRequestPage request, AuthenticationPage authentication) {
		this.request = request;
		this.authentication = authentication;
	}

	@Override
	public PersonalLicenseRequest get() throws LicensingException {
		Optional<ExpressionMarshallingRegistry> marshallers = new OperatorGearAware()
				.withGear(gear -> Optional.ofNullable(gear.authenticationExpressionMarshappers()));
		if (marshallers.isEmpty()) {
			throw new IllegalStateException(LicensesUiMessages.LicenseExportHandler_error_misconfiguration);
		}
		// Unlike the floating variant, the authentication page is passed by reference, so its map
		// is fetched when PersonalLicenseData asks for it, not when get runs.
		return new PersonalLicenseData(marshallers.get(),
				request::user, request::plan, request::product,
				request::from, request::until, authentication::authentication);
	}

}
