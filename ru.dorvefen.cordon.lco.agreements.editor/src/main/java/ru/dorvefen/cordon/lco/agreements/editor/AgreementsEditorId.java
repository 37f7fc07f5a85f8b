/*
 * Supplies the fixed id string of the agreements model editor to callers that take a
 * Supplier<String>.
 */
package ru.dorvefen.cordon.lco.agreements.editor;

import java.util.function.Supplier;

public final class AgreementsEditorId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.agreements.editors.editor.model"; //$NON-NLS-1$
	}

}
