/*
 * Assembles a floating license request from the request and authentication wizard pages whenever
 * get is called. The expression marshalling registry is looked up through the operator gear first,
 * and without it the call fails before any page is read. The request page's values go on as method
 * references, so FloatingLicenseData reads them when it calls them, while the authentication page
 * is read once here.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request.FloatingLicenseData;
import ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses.LicensesUiMessages;
import ru.dorvefen.cordon.lco.equinox.OperatorGearAware;
import ru.dorvefen.cordon.lco.licenses.api.FloatingLicenseRequest;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.etc.lang.function.ThrowingSupplier;

final class RequestComposed implements ThrowingSupplier<FloatingLicenseRequest, LicensingException> {

	private final IssueLicenseRequestPage request;
	private final AuthenticationPage authentication;

	RequestComposed(IssueLicenseRequestPage request, AuthenticationPage authentication) {
		this.request = request;
		this.authentication = authentication;
	}

	@Override
	public FloatingLicenseRequest get() throws LicensingException {
		Optional<ExpressionMarshallingRegistry> marshallers = new OperatorGearAware()
				.withGear(gear -> Optional.ofNullable(gear.authenticationExpressionMarshappers()));
		// An absent registry raises IllegalStateException rather than the declared
		// LicensingException.
		if (marshallers.isEmpty()) {
			throw new IllegalStateException(LicensesUiMessages.LicenseExportHandler_error_misconfiguration);
		}
		// Fetched once per get call; auth::get then looks users up in this one map, and Map.get
		// gives null for a user with no entry.
		Map<User, List<AuthenticationExpression>> auth = authentication.authentication();
		return new FloatingLicenseData(marshallers.get(),
				request::licensees, request::plan, request::product,
				request::from, request::until, request::capacity,
				auth::get);
	}

}
