/*
 * Supplies a fixed editor model identifier string on every call to get.
 */
package ru.dorvefen.cordon.lco.keys.editor;

import java.util.function.Supplier;

public final class KeysEditorId implements Supplier<String> {

	@Override
	public final String get() {
		return "ru.dorvefen.cordon.keys.editors.editor.model"; //$NON-NLS-1$
	}

}
