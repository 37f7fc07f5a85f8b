/*
 * Serves a personal licence request whose parts are pulled from suppliers each time one is asked
 * for, so it reflects whatever the wizard pages hold at that moment. ChosenTerms handles the plan,
 * product and dates, while this class adds the pack template, the user and the hosts.
 * authentication() calls user() before it reads the hosts, so a request without a user fails
 * before the hosts are looked at.
 */
package ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.IssueMessages;
import ru.dorvefen.cordon.lco.licenses.api.PersonalLicenseRequest;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

/**
 * A personal licence request read from the wizard's pages each time a part is asked for.
 */
public final class PersonalLicenseData extends ChosenTerms implements PersonalLicenseRequest {

	private final PersonalLicensePack template;
	private final Chosen<User> user;
	/**
	 * Read anew on every authentication() call; the hosts are never cached here.
	 */
	private final Supplier<List<EnvironmentHost>> hosts;

	public PersonalLicenseData(PersonalLicensePack template, ExpressionMarshallingRegistry marshallers,
			Supplier<Optional<User>> user, Supplier<Optional<LicensePlan>> plan,
			Supplier<Optional<ProductVersion>> product, Supplier<LocalDate> from, Supplier<LocalDate> until,
			Supplier<List<EnvironmentHost>> hosts) {
		super(marshallers, plan, product, from, until);
		this.template = template;
		// Wraps the optional user together with the message to use when none is chosen.
		this.user = new Chosen<>(user, IssueMessages.Request_no_user);
		this.hosts = hosts;
	}

	@Override
	public PersonalLicensePack template() {
		return template;
	}

	@Override
	public User user() throws LicensingException {
		return user.get();
	}

	@Override
	public List<EvaluationInstructions> authentication() throws LicensingException {
		return authentication.of(user(), hosts.get());
	}

}
