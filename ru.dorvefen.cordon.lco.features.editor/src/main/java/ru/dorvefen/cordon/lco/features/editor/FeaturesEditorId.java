/*
 * Supplies the fixed id string of the features model editor.
 */
package ru.dorvefen.cordon.lco.features.editor;

import java.util.function.Supplier;

public final class FeaturesEditorId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.features.editors.editor.model"; //$NON-NLS-1$
	}

}
