// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.diagnostic;

import java.util.function.Predicate;

import org.eclipse.passage.lic.api.diagnostic.Diagnostic;

public final class NoSevereErrors implements Predicate<Diagnostic> {

	@Override
	public boolean test(Diagnostic diagnostic) {
		return diagnostic.severe().isEmpty();
	}

}
