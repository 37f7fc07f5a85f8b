/*
 * Supplies the fixed popup menu id that AgreementsActionBarContributor uses as its submenu id.
 */
package ru.dorvefen.cordon.lco.agreements.editor;

import java.util.function.Supplier;

public final class AgreementsEditorMenuId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.agreements.editor.popup"; //$NON-NLS-1$
	}
	
}
