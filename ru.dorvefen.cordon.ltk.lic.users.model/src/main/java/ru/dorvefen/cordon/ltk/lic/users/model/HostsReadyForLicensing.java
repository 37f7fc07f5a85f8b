/*
 * Maps each active host of a user to the expression of its newest assessment that has a non-empty
 * expression.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

public final class HostsReadyForLicensing {

	private final User user;
	private final Map<EnvironmentHost, AuthExpression> expressions;

	public HostsReadyForLicensing(User user) {
		this.expressions = new HashMap<>();
		this.user = Objects.requireNonNull(user);
		// Hosts are gathered once during construction, so later changes to the user are not
		// reflected.
		read();
	}

	public final List<EnvironmentHost> hosts() {
		return new ArrayList<>(expressions.keySet());
	}

	public final AuthExpression expression(EnvironmentHost host) {
		// Returns null for any host that is not among hosts().
		return expressions.get(host);
	}

	private void read() {
		for (EnvironmentHost host : new ActiveUserHosts(user).get()) {
			// Hosts without a usable assessment are left out of the map altogether.
			new LatestReasonableAssessment(host).get().map(Assessment::getExpression).ifPresent(authExpression -> expressions.put(host, authExpression));
		}
	}

}
