// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.diagnostic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.passage.lic.api.diagnostic.Diagnostic;
import org.eclipse.passage.lic.api.diagnostic.Trouble;

public final class BaseDiagnostic implements Diagnostic {

	private final List<Trouble> severe;
	private final List<Trouble> bearable;

	public BaseDiagnostic(List<Trouble> severe, List<Trouble> bearable) {
		this.severe = new ArrayList<>(severe);
		this.bearable = new ArrayList<>(bearable);
	}

	public BaseDiagnostic() {
		this(Collections.emptyList(), Collections.emptyList());
	}

	@Override
	public List<Trouble> severe() {
		return Collections.unmodifiableList(severe);
	}

	@Override
	public List<Trouble> bearable() {
		return Collections.unmodifiableList(bearable);
	}

}
