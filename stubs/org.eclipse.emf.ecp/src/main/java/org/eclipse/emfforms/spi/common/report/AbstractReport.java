// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emfforms.spi.common.report;

import java.util.Optional;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A failure met while a form was rendered or bound.
 */
public abstract class AbstractReport {

	private final String message;
	private final Optional<Throwable> exception;

	protected AbstractReport(String message, Optional<Throwable> exception) {
		this.message = message;
		this.exception = exception;
	}

	public final IStatus status() {
		return new Status(IStatus.ERROR, "org.eclipse.emf.ecp", message, exception.orElse(null)); //$NON-NLS-1$
	}

}
