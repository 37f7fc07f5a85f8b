/*
 * Collects into a set the evaluation type identifiers of the runtime environment services in the
 * gear's environment registry; a licensing failure is logged and yields an empty set.
 */
package ru.dorvefen.cordon.lco.equinox;

import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.Platform;
import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;

import ru.dorvefen.cordon.lco.api.OperatorGear;

/**
 * Names of the runtime environments licences can be bound to: those the operator gear inspects
 * (e.g. "hardware"). Empty without a gear.
 */
public final class AllowedEnvironments implements Supplier<Set<String>> {

	@Override
	public Set<String> get() {
		try {
			// An empty result from withGear falls back to an empty set, and a LicensingException
			// it throws is caught below.
			return new OperatorGearAware().withGear(this::environments).orElseGet(Collections::emptySet);
		} catch (LicensingException e) {
			Platform.getLog(getClass()).error(e.getMessage(), e);
			return Collections.emptySet();
		}
	}

	private Optional<Set<String>> environments(OperatorGear gear) {
		// Each environment service contributes its evaluation type identifier, and the set drops
		// duplicates.
		return Optional.of(gear.environments().get().services().stream() //
				.map(RuntimeEnvironment::id) //
				.map(EvaluationType::identifier) //
				.collect(Collectors.toSet()));
	}

}
