package ru.dorvefen.cordon.lco.licenses.licensepacks.a;

import java.util.function.Supplier;

public final class LicensePacksEditorMenuId implements Supplier<String> {

	/**
	 * Retrieves identifier of Eclipse main menu part to contribute to.
	 * 
	 * @return identifier of Eclipse main menu part
	 */
	public static String id() {
		// Must match the popup menu id declared in plugin contributions so menu items land in this
		// editor's submenu.
		return "ru.dorvefen.cordon.licensepacks.editor.popup"; //$NON-NLS-1$
	}

	@Override
	public String get() {
		return LicensePacksEditorMenuId.id();
	}

}
