// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.diagnostic;

import java.util.List;

public interface Diagnostic {

	/**
	 * Troubles that prevent the job from being done
	 */
	List<Trouble> severe();

	/**
	 * Troubles the job has survived
	 */
	List<Trouble> bearable();

}
