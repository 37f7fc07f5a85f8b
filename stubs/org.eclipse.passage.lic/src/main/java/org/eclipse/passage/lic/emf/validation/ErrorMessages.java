// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.emf.validation;

import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * The error messages of the EMF validation of an object, one a line; none when it is valid
 */
public final class ErrorMessages implements Function<EObject, Optional<String>> {

	@Override
	public Optional<String> apply(EObject object) {
		Diagnostic diagnostic = Diagnostician.INSTANCE.validate(object);
		if (diagnostic.getSeverity() < Diagnostic.ERROR) {
			return Optional.empty();
		}
		return Optional.of(diagnostic.getChildren().stream().filter(child -> child.getSeverity() >= Diagnostic.ERROR)
				.map(Diagnostic::getMessage).collect(Collectors.joining("\n"))); //$NON-NLS-1$
	}

}
