package ru.dorvefen.cordon.lco.dashboard.core.licenses.issue;

import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * The error messages of the EMF validation of a pack, one a line; none when it is valid. Nothing to
 * validate is an error too.
 */
public final class ErrorMessages implements Function<EObject, Optional<String>> {

	@Override
	public Optional<String> apply(EObject object) {
		if (object == null) {
			return Optional.of(IssueMessages.ErrorMessages_nothing);
		}
		Diagnostic diagnostic = Diagnostician.INSTANCE.validate(object);
		// Warnings and infos count as valid; only ERROR or worse fails.
		if (diagnostic.getSeverity() < Diagnostic.ERROR) {
			return Optional.empty();
		}
		// Only the direct children are read; when only the root carries the error, the result is
		// an empty string.
		return Optional.of(diagnostic.getChildren().stream() //
				.filter(child -> child.getSeverity() >= Diagnostic.ERROR) //
				.map(Diagnostic::getMessage) //
				.collect(Collectors.joining("\n"))); //$NON-NLS-1$
	}

}
