/*
 * Typed creation point for key pairs and product references. Reading eINSTANCE first initializes
 * KeysPackage and returns its factory.
 */
package ru.dorvefen.cordon.ltk.lic.keys.model.meta;

import org.eclipse.emf.ecore.EFactory;

import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.ProductRef;

public interface KeysFactory extends EFactory {

	KeysFactory eINSTANCE = (KeysFactory) KeysPackage.eINSTANCE.getEFactoryInstance();

	KeyPair createKeyPair();

	ProductRef createProductRef();

}
