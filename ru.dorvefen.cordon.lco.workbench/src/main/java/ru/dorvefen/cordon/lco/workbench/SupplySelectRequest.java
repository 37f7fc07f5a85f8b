package ru.dorvefen.cordon.lco.workbench;

import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;

import ru.dorvefen.cordon.lco.workbench.viewers.DomainRegistryLabelProvider;

/**
 * Base of the select requests of one type, taking the candidates from the services of the context.
 */
public abstract class SupplySelectRequest<T> implements Supplier<SelectRequest<T>> {

	protected final MandatoryService context;
	protected final Optional<T> initial;

	protected SupplySelectRequest(MandatoryService context, Optional<T> initial) {
		this.context = context;
		this.initial = initial;
	}

	/**
	 * Subclasses may override this to label their candidates another way.
	 */
	protected LabelProvider labels() {
		return new DomainRegistryLabelProvider();
	}

}
