// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base;

import java.util.Optional;

import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.diagnostic.Diagnostic;
import org.eclipse.passage.lic.base.diagnostic.BaseDiagnostic;

public final class BaseServiceInvocationResult<T> implements ServiceInvocationResult<T> {

	private final Diagnostic diagnostic;
	private final Optional<T> data;

	public BaseServiceInvocationResult(Diagnostic diagnostic, T data) {
		this.diagnostic = diagnostic;
		this.data = Optional.ofNullable(data);
	}

	public BaseServiceInvocationResult(T data) {
		this(new BaseDiagnostic(), data);
	}

	@Override
	public Diagnostic diagnostic() {
		return diagnostic;
	}

	@Override
	public Optional<T> data() {
		return data;
	}

}
