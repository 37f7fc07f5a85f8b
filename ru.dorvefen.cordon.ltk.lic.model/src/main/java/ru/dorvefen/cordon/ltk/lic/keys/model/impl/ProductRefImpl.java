/*
 * Backs ProductRef with EMF's reflective storage. Its identifier and version are addressed by
 * feature id and metadata from KeysPackage.eINSTANCE.
 */
package ru.dorvefen.cordon.ltk.lic.keys.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.keys.model.api.ProductRef;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class ProductRefImpl extends MinimalEObjectImpl.Container implements ProductRef {

	/**
	 * Protected, so other packages obtain instances from KeysFactoryImpl.createProductRef.
	 */
	protected ProductRefImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return KeysPackage.eINSTANCE.getProductRef();
	}

	@Override
	protected int eStaticFeatureCount() {
		// With no static features, the dynamic slot equals the feature id: identifier 0, version
		// 1.
		return 0;
	}

	@Override
	public String getIdentifier() {
		return (String) eDynamicGet(KeysPackage.PRODUCT_REF__IDENTIFIER, KeysPackage.eINSTANCE.getProductRef_Identifier(), true, true);
	}

	@Override
	public void setIdentifier(String value) {
		eDynamicSet(KeysPackage.PRODUCT_REF__IDENTIFIER, KeysPackage.eINSTANCE.getProductRef_Identifier(), value);
	}

	@Override
	public String getVersion() {
		return (String) eDynamicGet(KeysPackage.PRODUCT_REF__VERSION, KeysPackage.eINSTANCE.getProductRef_Version(), true, true);
	}

	@Override
	public void setVersion(String value) {
		// Goes through EMF's dynamic setting, which also sends change notifications to any
		// attached adapters.
		eDynamicSet(KeysPackage.PRODUCT_REF__VERSION, KeysPackage.eINSTANCE.getProductRef_Version(), value);
	}

}
