/*
 * Supplies the fixed popup menu identifier that LicensesActionBarContributor gives its submenu.
 */
package ru.dorvefen.cordon.lco.licenses.editor;

import java.util.function.Supplier;

public final class LicensesEditorMenuId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.licenses.editor.popup"; //$NON-NLS-1$
	}

}
