/*
 * Backs KeyPair with EMF's reflective storage. Each accessor passes eDynamicGet or eDynamicSet the
 * slot id and the metadata object from KeysPackage.eINSTANCE, which initializes the keys package
 * if needed.
 */
package ru.dorvefen.cordon.ltk.lic.keys.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.ProductRef;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class KeyPairImpl extends MinimalEObjectImpl.Container implements KeyPair {

	/**
	 * Protected, so other packages create key pairs through KeysFactoryImpl.
	 */
	protected KeyPairImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return KeysPackage.eINSTANCE.getKeyPair();
	}

	@Override
	protected int eStaticFeatureCount() {
		// With 0 here, each feature id is its slot: pub 0, scr 1, product 2.
		return 0;
	}

	@Override
	public String getPub() {
		return (String) eDynamicGet(KeysPackage.KEY_PAIR__PUB, KeysPackage.eINSTANCE.getKeyPair_Pub(), true, true);
	}

	@Override
	public void setPub(String value) {
		eDynamicSet(KeysPackage.KEY_PAIR__PUB, KeysPackage.eINSTANCE.getKeyPair_Pub(), value);
	}

	@Override
	public String getScr() {
		return (String) eDynamicGet(KeysPackage.KEY_PAIR__SCR, KeysPackage.eINSTANCE.getKeyPair_Scr(), true, true);
	}

	@Override
	public void setScr(String value) {
		eDynamicSet(KeysPackage.KEY_PAIR__SCR, KeysPackage.eINSTANCE.getKeyPair_Scr(), value);
	}

	@Override
	public ProductRef getProduct() {
		return (ProductRef) eDynamicGet(KeysPackage.KEY_PAIR__PRODUCT, KeysPackage.eINSTANCE.getKeyPair_Product(), true, true);
	}

	@Override
	public void setProduct(ProductRef value) {
		// Product is a containment, so setting a reference makes this key pair its container and
		// removes it from any previous container.
		eDynamicSet(KeysPackage.KEY_PAIR__PRODUCT, KeysPackage.eINSTANCE.getKeyPair_Product(), value);
	}

}
