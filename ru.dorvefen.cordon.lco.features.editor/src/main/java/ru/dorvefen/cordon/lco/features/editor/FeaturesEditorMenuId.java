/*
 * Supplies the fixed id of the features editor popup menu, used as the submenu id.
 */
package ru.dorvefen.cordon.lco.features.editor;

import java.util.function.Supplier;

public final class FeaturesEditorMenuId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.features.editor.popup"; //$NON-NLS-1$
	}

}
