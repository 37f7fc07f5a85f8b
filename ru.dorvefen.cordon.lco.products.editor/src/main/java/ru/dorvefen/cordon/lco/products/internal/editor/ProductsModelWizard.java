/*
 * Configures the shared model wizard with the products edit plugin and the products EMF package,
 * both passed as their singleton instances.
 */
package ru.dorvefen.cordon.lco.products.internal.editor;

import ru.dorvefen.cordon.lco.workbench.viewers.BaseModelWizard;
import ru.dorvefen.cordon.ltk.lic.products.edit.ProductsEditPlugin;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;

public final class ProductsModelWizard extends BaseModelWizard {

	public ProductsModelWizard() {
		super(ProductsEditPlugin.INSTANCE, ProductsPackage.eINSTANCE);
	}

}
