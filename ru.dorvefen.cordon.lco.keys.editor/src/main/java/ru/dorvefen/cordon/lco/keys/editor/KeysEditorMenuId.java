/*
 * Supplies the fixed popup menu identifier, which the keys action bar contributor uses as its
 * submenu id.
 */
package ru.dorvefen.cordon.lco.keys.editor;

import java.util.function.Supplier;

public final class KeysEditorMenuId implements Supplier<String> {

	@Override
	public final String get() {
		return "ru.dorvefen.cordon.keys.editor.popup"; //$NON-NLS-1$
	}

}
