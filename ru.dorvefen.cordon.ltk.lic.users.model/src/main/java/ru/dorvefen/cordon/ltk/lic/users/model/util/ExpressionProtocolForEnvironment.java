/*
 * Resolves the expression protocol for an environment: every overload reduces its argument to an
 * environment name, wraps it as an evaluation type and asks the supplied framework's LTK
 * configuration for a protocol, falling back to DefaultExpressionProtocol; the id methods return
 * that protocol's identifier.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.Optional;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.equinox.SuppliedFrameworkAware;

import ru.dorvefen.cordon.ltk.lic.api.LtkAccessCycleConfiguration;
import ru.dorvefen.cordon.ltk.lic.users.model.DefaultExpressionProtocol;
import ru.dorvefen.cordon.ltk.lic.api.inspection.Environment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;

public final class ExpressionProtocolForEnvironment {

	public final ExpressionProtocol get(Environment environment) {
		return get(environment.getName());
	}

	public final ExpressionProtocol get(EnvironmentHost host) {
		return get(host.getEnvironment().getName());
	}

	public final ExpressionProtocol get(String name) {
		// The environment name is used verbatim as the evaluation type, so environments sharing a
		// name share a protocol.
		return get(new EvaluationType.Of(name));
	}

	/**
	 * Falls back to the default protocol when no framework is supplied or the configuration has
	 * no protocol for this type.
	 */
	public final ExpressionProtocol get(EvaluationType id) {
		// withFramework wraps protocolForEvaluation's Optional in another Optional; flatMap merges
		// them so that a missing framework and a missing protocol both reach orElseGet.
		return new SuppliedFrameworkAware() //
				.withFramework(framework -> protocolForEvaluation(framework, id)).flatMap(protocol -> protocol) //
				.orElseGet(new DefaultExpressionProtocol());
	}

	public final String id(Environment environment) {
		return get(environment).identifier();
	}

	public final String id(EnvironmentHost host) {
		return id(host.getEnvironment().getName());
	}

	public final String id(String environment) {
		return get(environment).identifier();
	}

	private Optional<ExpressionProtocol> protocolForEvaluation(Framework framework, EvaluationType id) {
		// Expects the framework's configuration to be the LTK kind, which exposes protocol lookup
		// by evaluation type.
		LtkAccessCycleConfiguration configuration = (LtkAccessCycleConfiguration) framework.accessCycleConfiguration();
		return configuration.protocol(id);
	}

}
