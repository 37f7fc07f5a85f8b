/*
 * Typed creation of products model objects. eINSTANCE is the factory bound to the package, so
 * reading it also builds and registers ProductsPackage.
 */
package ru.dorvefen.cordon.ltk.lic.products.model.meta;

import org.eclipse.emf.ecore.EFactory;

import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductLine;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

public interface ProductsFactory extends EFactory {

	ProductsFactory eINSTANCE = (ProductsFactory) ProductsPackage.eINSTANCE.getEFactoryInstance();

	ProductLine createProductLine();

	Product createProduct();

	ProductVersion createProductVersion();

}
