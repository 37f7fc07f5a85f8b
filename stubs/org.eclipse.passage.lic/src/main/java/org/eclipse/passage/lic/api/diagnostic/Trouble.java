// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.diagnostic;

import java.util.Optional;

public final class Trouble {

	private final String details;
	private final Optional<Exception> exception;

	public Trouble(String details, Exception exception) {
		this.details = details;
		this.exception = Optional.ofNullable(exception);
	}

	public Trouble(String details) {
		this(details, null);
	}

	public String details() {
		return details;
	}

	public Optional<Exception> exception() {
		return exception;
	}

	@Override
	public String toString() {
		return details + exception.map(e -> ": " + e.getMessage()).orElse(""); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
