/*
 * Supplies one constant string, the same on every call, to any code that takes a Supplier of
 * String.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.meta;

import java.util.function.Supplier;

public final class AssessmentResource implements Supplier<String> {

	@Override
	public String get() {
		return "assessment_xmi"; //$NON-NLS-1$
	}

}
