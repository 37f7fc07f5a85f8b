/*
 * Represents the hardware evaluation type as the default environment, supplying that type and
 * recognising environments by name.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.function.Predicate;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.EvaluationType;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;

public final class DefaultEnvironment implements Predicate<RuntimeEnvironment>, Supplier<EvaluationType> {

	private final EvaluationType.Hardware ubiquitous;

	public DefaultEnvironment() {
		ubiquitous = new EvaluationType.Hardware();
	}

	@Override
	public final EvaluationType get() {
		return ubiquitous;
	}

	@Override
	public final boolean test(RuntimeEnvironment env) {
		// An environment is the default one only if its name equals the hardware type's identifier
		// exactly.
		return ubiquitous.identifier().equals(env.getName());
	}

}
