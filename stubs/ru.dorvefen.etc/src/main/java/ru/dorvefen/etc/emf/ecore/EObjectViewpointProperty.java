// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.ecore;

import java.util.function.Supplier;

/**
 * The key of the property that names the viewpoint an object is shown from (e.g. "wizard").
 */
public final class EObjectViewpointProperty implements Supplier<String> {

	@Override
	public String get() {
		return "viewpoint"; //$NON-NLS-1$
	}

}
