/*
 * Supplies the fixed identifier string of the agreements model editor through the Supplier
 * interface.
 */
package ru.dorvefen.cordon.agreements.editor;

import java.util.function.Supplier;

public final class AgreementsEditorId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.agreements.editors.editor.model";
	}

}
