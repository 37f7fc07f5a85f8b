/*
 * Turns the hosts picked for a user into one evaluation instruction per host for a licence
 * request. A null or empty host list fails at once, naming the user. For each host,
 * HostsReadyForLicensing built on the user gives the host's expression. The host's environment
 * name becomes the instruction type and the marshalled expression becomes its text. The first host
 * without an authentication expression ends the whole call with an exception, so no partial list
 * is ever returned.
 */
package ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;

import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.IssueMessages;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.AuthenticationExpressionMarshalled;
import ru.dorvefen.cordon.ltk.lic.users.model.HostsReadyForLicensing;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

/**
 * For each checked host of a user: its environment as the evaluation type and the expression of its
 * latest assessment, marshalled.
 */
final class HostsAuthentication {

	/**
	 * Handed to a new AuthenticationExpressionMarshalled for each host.
	 */
	private final ExpressionMarshallingRegistry marshallers;

	HostsAuthentication(ExpressionMarshallingRegistry marshallers) {
		this.marshallers = marshallers;
	}

	List<EvaluationInstructions> of(User user, List<? extends EnvironmentHost> hosts) throws LicensingException {
		if (hosts == null || hosts.isEmpty()) {
			throw new LicensingException(String.format(IssueMessages.Request_no_hosts, user.getName()));
		}
		HostsReadyForLicensing ready = new HostsReadyForLicensing(user);
		List<EvaluationInstructions> result = new ArrayList<>();
		for (EnvironmentHost host : hosts) {
			AuthExpression expression = ready.expression(host);
			// instanceof is false for null as well, so a host with no expression fails the same
			// way as a host with an expression of another kind.
			if (!(expression instanceof AuthenticationExpression)) {
				throw new LicensingException(String.format(IssueMessages.Request_host_not_ready, host.getName()));
			}
			EvaluationInstructions instructions = LicensesFactory.eINSTANCE.createEvaluationInstructions();
			instructions.setType(host.getEnvironment().getName());
			instructions.setExpression(
					new AuthenticationExpressionMarshalled(marshallers).apply((AuthenticationExpression) expression));
			result.add(instructions);
		}
		return result;
	}

}
