/*
 * Supplies one constant identifier string through Supplier, and each get call returns the same
 * literal.
 */
package ru.dorvefen.cordon.lco.products.editor;

import java.util.function.Supplier;

public final class ProductsEditorId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.products.editors.editor.model";
	}

}
