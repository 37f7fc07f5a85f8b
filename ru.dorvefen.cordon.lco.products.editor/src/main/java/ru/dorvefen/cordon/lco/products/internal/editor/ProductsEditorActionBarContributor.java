/*
 * Tailors the shared action bar contributor for the products editor. It adds two named separators
 * to the toolbar and builds a submenu whose label is read from the plugin's string resources under
 * "_UI_ProductsEditor_menu" and whose id comes from ProductsEditorMenuId.
 */
package ru.dorvefen.cordon.lco.products.internal.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.products.editor.ProductsEditorMenuId;
import ru.dorvefen.cordon.lco.products.editor.ProductsEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class ProductsEditorActionBarContributor extends BaseActionBarContributor {

	@Override
	protected void completeToolbar(IToolBarManager toolBarManager) {
		// Named separators serve as JFace group ids, so other contributions can be inserted
		// relative to "products-settings" and "products-additions".
		toolBarManager.add(new Separator("products-settings"));
		toolBarManager.add(new Separator("products-additions"));
	}

	@Override
	protected IMenuManager createSubMenu() {
		return new MenuManager(ProductsEditorPlugin.INSTANCE.getString("_UI_ProductsEditor_menu"),
				new ProductsEditorMenuId().get());
	}

}
