/*
 * Adds the users, default capacity and per-user hosts of a floating licence request to the chosen
 * terms. Each is read from its page supplier when asked, so the request reflects the pages'
 * current state.
 */
package ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;

import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.IssueMessages;
import ru.dorvefen.cordon.lco.licenses.api.FloatingLicenseRequest;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

/**
 * A floating licence request read from the wizard's pages each time a part is asked for.
 */
public final class FloatingLicenseData extends ChosenTerms implements FloatingLicenseRequest {

	private final Chosen<Collection<User>> users;
	private final Chosen<Integer> capacity;
	/**
	 * Asked for a user's hosts on each authentication call; its result goes straight to the
	 * authentication builder.
	 */
	private final Function<User, List<EnvironmentHost>> hosts;

	public FloatingLicenseData(ExpressionMarshallingRegistry marshallers, Supplier<Collection<User>> users,
			Supplier<Optional<LicensePlan>> plan, Supplier<Optional<ProductVersion>> product,
			Supplier<LocalDate> from, Supplier<LocalDate> until, Supplier<Integer> capacity,
			Function<User, List<EnvironmentHost>> hosts) {
		super(marshallers, plan, product, from, until);
		// A null or empty collection counts as no users, so users() throws with Request_no_users
		// rather than returning an empty list.
		this.users = new Chosen<>(() -> Optional.ofNullable(users.get()).filter(all -> !all.isEmpty()),
				IssueMessages.Request_no_users);
		// A null capacity gives Request_no_capacity; otherwise the value is unboxed to int in
		// defaultCapacity.
		this.capacity = new Chosen<>(() -> Optional.ofNullable(capacity.get()), IssueMessages.Request_no_capacity);
		this.hosts = hosts;
	}

	@Override
	public Collection<User> users() throws LicensingException {
		return users.get();
	}

	@Override
	public int defaultCapacity() throws LicensingException {
		return capacity.get();
	}

	@Override
	public List<EvaluationInstructions> authentication(User user) throws LicensingException {
		// Hosts are looked up for this user only and handed, together with the user, to the shared
		// authentication.
		return authentication.of(user, hosts.apply(user));
	}

}
