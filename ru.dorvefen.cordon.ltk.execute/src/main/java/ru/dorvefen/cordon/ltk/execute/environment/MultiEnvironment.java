package ru.dorvefen.cordon.ltk.execute.environment;

import java.util.List;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironmentRegistry;

/**
 * Several environments at once: its state is the states of the delegates, in their order.
 */
public final class MultiEnvironment implements RuntimeEnvironment {

	/**
	 * Identifier of both the multi evaluation type and the multi expression protocol
	 */
	public static final String identifier = "multi"; //$NON-NLS-1$

	private final List<EvaluationType> delegates;
	private final RuntimeEnvironmentRegistry registry;

	public MultiEnvironment(List<EvaluationType> delegates, RuntimeEnvironmentRegistry registry) {
		// The list order matters, since state concatenates the delegates' states in it.
		this.delegates = delegates;
		this.registry = registry;
	}

	@Override
	public final EvaluationType id() {
		return new EvaluationType.Of(identifier);
	}

	@Override
	public final String state() throws LicensingException {
		StringBuilder state = new StringBuilder();
		for (EvaluationType type : delegates) {
			// Fails on the first delegate with no registered environment, before any later state
			// is read.
			if (!registry.get().hasService(type)) {
				throw new LicensingException("No RuntimeEnvironment has been registered for EvaluationType " + type.identifier()); //$NON-NLS-1$
			}
			// States are joined with no separator, e.g. "ab" and "c" give "abc", the same as "a"
			// and "bc".
			state.append(registry.get().service(type).state());
		}
		return state.toString();
	}

}
