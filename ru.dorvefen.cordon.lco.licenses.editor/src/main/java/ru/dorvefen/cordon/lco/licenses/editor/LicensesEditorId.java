/*
 * Supplies the fixed identifier string of the licenses model editor.
 */
package ru.dorvefen.cordon.lco.licenses.editor;

import java.util.function.Supplier;

public final class LicensesEditorId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.licenses.editors.editor.model"; //$NON-NLS-1$
	}

}
