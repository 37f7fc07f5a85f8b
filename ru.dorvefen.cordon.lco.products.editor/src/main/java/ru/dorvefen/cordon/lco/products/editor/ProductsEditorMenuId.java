/*
 * Supplies the constant popup menu identifier through Supplier, and
 * ProductsEditorActionBarContributor uses it as its submenu id.
 */
package ru.dorvefen.cordon.lco.products.editor;

import java.util.function.Supplier;

public final class ProductsEditorMenuId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.products.editor.popup";
	}

}
