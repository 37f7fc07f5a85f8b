/*
 * Specializes the shared model editor for product models. It passes in the plugin activator and
 * returns three fixed values: the domain name, the diagnostic source id and the file extension
 * taken from Products.xmi.
 */
package ru.dorvefen.cordon.lco.products.internal.editor;

import ru.dorvefen.cordon.lco.api.workspace.Products;
import ru.dorvefen.cordon.lco.products.editor.ProductsEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;

public final class ProductsEditor extends LcoModelEditor {

	public ProductsEditor() {
		// getPlugin returns null if no Activator has been constructed yet, so the editor depends
		// on the plugin being started first.
		super(ProductsEditorPlugin.getPlugin());
	}

	@Override
	protected String domainName() {
		return "products";
	}

	@Override
	protected String diagnosticSource() {
		return "ru.dorvefen.cordon.products.editor";
	}

	@Override
	protected String fileExtension() {
		return Products.xmi.id();
	}

}
