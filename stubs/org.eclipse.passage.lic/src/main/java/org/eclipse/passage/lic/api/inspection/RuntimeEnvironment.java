// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.inspection;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.registry.Service;

public interface RuntimeEnvironment extends Service<EvaluationType> {

	/**
	 * The environment as text: a line per family (with {@code #n} for the n-th of several), then
	 * a {@code name: value} line per property
	 */
	String state() throws LicensingException;

}
