package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.function.Supplier;

/**
 * Supplies the name of the assessment resource
 *
 */
public final class AssessmentResource implements Supplier<String> {	
	/**
	 * Fixed resource name; anything that reads a stored assessment must use the same name.
	 */
	@Override
	public final String get() {
		return "assessment_xmi"; //$NON-NLS-1$
	}
}
