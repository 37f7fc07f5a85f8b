/*
 * Supplies the fixed identifier that the agreements editor uses for its submenu.
 */
package ru.dorvefen.cordon.agreements.editor;

import java.util.function.Supplier;

public final class AgreementsEditorMenuId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.agreements.editor.popup";
	}

}
