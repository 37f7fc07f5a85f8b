/*
 * Builds a floating license request from two wizard pages. The expression marshalling registry
 * comes from the operator gear. The user-to-hosts map is taken from the authentication page once
 * per call. The request page's getters are passed as method references rather than as their
 * current values. Every get builds a new FloatingLicenseData.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request.FloatingLicenseData;
import ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses.LicensesUiMessages;
import ru.dorvefen.cordon.lco.equinox.OperatorGearAware;
import ru.dorvefen.cordon.lco.licenses.api.FloatingLicenseRequest;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.etc.lang.function.ThrowingSupplier;

final class FloatingLicenseRequestSupplier implements ThrowingSupplier<FloatingLicenseRequest, LicensingException> {

	private final FloatingRequestPage requestPage;
	private final AuthenticationPage authPage;

	FloatingLicenseRequestSupplier(FloatingRequestPage requestPage, AuthenticationPage authPage) {
		this.requestPage = requestPage;
		this.authPage = authPage;
	}

	@Override
	public FloatingLicenseRequest get() throws LicensingException {
		// Optional.ofNullable turns a gear that has no registry into an empty result.
		Optional<ExpressionMarshallingRegistry> expressionMarshappers = new OperatorGearAware()
				.withGear((OperatorGear gear) -> Optional.ofNullable(gear.authExpressionMarshappers()));
		if (expressionMarshappers.isEmpty()) {
			// Missing configuration is reported as an unchecked IllegalStateException, not as the
			// declared LicensingException.
			throw new IllegalStateException(LicensesUiMessages.LicenseExportHandler_error_misconfiguration);
		}
		Map<User, List<EnvironmentHost>> userHosts = authPage.userHosts();
		// userHosts::get uses Map.get, so a user missing from the map yields null.
		return new FloatingLicenseData(expressionMarshappers.get(), requestPage::getUsers, requestPage::getPlan,
				requestPage::getProductVersion, requestPage::getStartDate, requestPage::getEndDate, requestPage::getDefaultCapacity,
				userHosts::get);  
	}

}
