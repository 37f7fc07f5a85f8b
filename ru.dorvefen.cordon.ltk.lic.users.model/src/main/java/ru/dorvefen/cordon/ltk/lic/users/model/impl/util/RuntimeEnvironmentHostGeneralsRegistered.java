/*
 * Gathers every registered RuntimeEnvironmentHostGeneral service into a single
 * RuntimeEnvironmentHostGenerals. OSGi Declarative Services adds services to the shared list and
 * removes them as they come and go. Each query picks the service that accepts the runtime
 * environment's name and delegates to it. When no service accepts, it falls back to a default.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl.util;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.util.RuntimeEnvironmentHostGeneral;
import ru.dorvefen.cordon.ltk.lic.users.model.util.RuntimeEnvironmentHostGenerals;

@Component
public final class RuntimeEnvironmentHostGeneralsRegistered implements RuntimeEnvironmentHostGenerals {

	/**
	 * Binding order is kept, so when several services accept a name, the earliest one still bound
	 * wins.
	 */
	private final List<RuntimeEnvironmentHostGeneral> registered = new LinkedList<>();

	/**
	 * MULTIPLE cardinality allows zero or more services. By the bind/unbind naming convention, DS
	 * pairs this method with the unbind method below.
	 */
	@Reference(cardinality = ReferenceCardinality.MULTIPLE)
	public final void bindRuntimeEnvironmentHostGeneral(RuntimeEnvironmentHostGeneral general) {
		registered.add(general);
	}

	public final void unbindRuntimeEnvironmentHostGeneral(RuntimeEnvironmentHostGeneral general) {
		registered.remove(general);
	}

	@Override
	public final String type(String environmentName) {
		// With no accepting service, the type is the literal "Host".
		return general(environmentName).map(RuntimeEnvironmentHostGeneral::type).orElse("Host");
	}

	@Override
	public final Optional<String> name(RuntimeEnvironmentAssessment assessment) {
		// The environment name comes from the assessment's host. The result is empty when no
		// service accepts that name or the chosen service returns empty.
		return general(assessment.getHost().getEnvironment().getName())
				.flatMap(general -> general.name(assessment));
	}

	@Override
	public final boolean fits(RuntimeEnvironmentAssessment assessment, RuntimeEnvironmentHost host) {
		// The service is chosen by the given host's environment, not the assessment's. The answer
		// is false when none accepts.
		return general(host.getEnvironment().getName())
				.map(general -> general.fits(assessment, host)).orElse(Boolean.FALSE);
	}

	private Optional<RuntimeEnvironmentHostGeneral> general(String environmentName) {
		var applicable = registered.stream().filter(general -> general.applicable(environmentName)).toList();
		if (applicable.isEmpty()) {
			System.err.println(
					"No general information supplying service of 'RuntimeEnvironmentHostGeneral' interface has been registered for runtime environment "
							+ environmentName);
			return Optional.empty();
		}
		// Several matches only print a warning, and the first match is still used.
		if (applicable.size() > 1) {
			System.err.println(
					"Several general information supplying service of 'RuntimeEnvironmentHostGeneral' interface has been registered for runtime environment "
							+ environmentName);
		}
		return Optional.of(applicable.get(0));
	}

}
