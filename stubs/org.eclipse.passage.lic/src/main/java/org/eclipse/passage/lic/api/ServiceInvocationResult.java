// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api;

import java.util.Optional;

import org.eclipse.passage.lic.api.diagnostic.Diagnostic;

public interface ServiceInvocationResult<T> {

	Diagnostic diagnostic();

	Optional<T> data();

}
