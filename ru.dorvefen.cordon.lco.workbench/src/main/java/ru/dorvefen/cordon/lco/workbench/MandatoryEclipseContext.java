package ru.dorvefen.cordon.lco.workbench;

import java.util.NoSuchElementException;
import java.util.Optional;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.passage.lic.api.MandatoryService;

/**
 * Services of an Eclipse context that must be there: an absent one is an error, never null.
 */
public final class MandatoryEclipseContext implements MandatoryService {

	private final IEclipseContext context;

	public MandatoryEclipseContext(IEclipseContext context) {
		this.context = context;
	}

	@Override
	public <S> S get(Class<S> type) {
		// Turns the context's null for an absent service into a NoSuchElementException naming the
		// type, for example "No java.lang.String in the context".
		return Optional.ofNullable(context.get(type)).orElseThrow(
				() -> new NoSuchElementException(String.format("No %s in the context", type.getName()))); //$NON-NLS-1$
	}

}
