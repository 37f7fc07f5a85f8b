/*
 * Creates a PersonalLicenseRequest on each get by pairing the wizard's shared template with the
 * auth expression marshalling registry from the operator gear. It passes method references into
 * the request page and the authentication page rather than their current values. LicensePackPage
 * calls it to prepare and render the pack.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request.PersonalLicenseData;
import ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses.LicensesUiMessages;
import ru.dorvefen.cordon.lco.equinox.OperatorGearAware;
import ru.dorvefen.cordon.lco.licenses.api.PersonalLicenseRequest;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.etc.lang.function.ThrowingSupplier;

final class LicenseRequestSupplier implements ThrowingSupplier<PersonalLicenseRequest, LicensingException>{

	private final LicenseRequestPage requestPage;
	private final AuthenticationPage authPage;
	/**
	 * The wizard's shared pack; every request built here points at this same instance.
	 */
	private final PersonalLicensePack template;
	
	LicenseRequestSupplier(PersonalLicensePack template, LicenseRequestPage requestPage, AuthenticationPage authPage) {
		this.template = template;
		this.requestPage = requestPage;
		this.authPage = authPage;
	}
	
	@Override
	public PersonalLicenseRequest get() throws LicensingException {
		return createRequest();
	}

	private PersonalLicenseRequest createRequest() throws LicensingException {
		// A gear that returns null marshallers gives an empty Optional here, which becomes an
		// IllegalStateException with the misconfiguration message.
		Optional<ExpressionMarshallingRegistry> registry = new OperatorGearAware().withGear((OperatorGear gear) -> Optional.ofNullable(gear.authExpressionMarshappers()));
		if (registry.isEmpty()) {
			throw new IllegalStateException(LicensesUiMessages.LicenseExportHandler_error_misconfiguration);
		}
		// Method references defer reading user, plan, product, dates and checked hosts to the
		// moment PersonalLicenseData asks for them.
		return new PersonalLicenseData(
				template,
				registry.get(), 
				requestPage::getUser,
				requestPage::getLicensePlan,
				requestPage::getProductVersion,
				requestPage::getStartDate,
				requestPage::getEndDate,
				authPage::checkedHosts
				);
	}
	
}
