/*
 * Builds and publishes the runtime metadata of the keys model: a key pair with pub and scr strings
 * and a contained product reference, which holds identifier and version strings. init reuses any
 * keys package already registered under the namespace URI. Otherwise it creates the classes and
 * features in id order, sets their names, types and bounds, then freezes and registers the
 * package. The feature getters index each class's list by the interface ids, so they need
 * createPackageContents to have run.
 */
package ru.dorvefen.cordon.ltk.lic.keys.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.ProductRef;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;

public final class KeysPackageImpl extends EPackageImpl implements KeysPackage {

	/**
	 * Null until createPackageContents runs; the feature getters dereference these.
	 */
	private EClass keyPairClass = null;
	private EClass productRefClass = null;

	private KeysPackageImpl() {
		super(eNS_URI, new KeysFactoryImpl());
	}

	/**
	 * Returns the registered package, building, freezing and registering it under its namespace URI
	 * on first use.
	 */
	public static KeysPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof KeysPackage) {
			return (KeysPackage) registered;
		}
		KeysPackageImpl thePackage = new KeysPackageImpl();
		// Creation comes first, because initialization reads the features through the getters.
		// Freezing and registration come last, so the registry never holds a half-built package.
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	@Override
	public EClass getKeyPair() {
		return keyPairClass;
	}

	@Override
	public EAttribute getKeyPair_Pub() {
		return (EAttribute) keyPairClass.getEStructuralFeatures().get(KEY_PAIR__PUB);
	}

	@Override
	public EAttribute getKeyPair_Scr() {
		return (EAttribute) keyPairClass.getEStructuralFeatures().get(KEY_PAIR__SCR);
	}

	@Override
	public EReference getKeyPair_Product() {
		return (EReference) keyPairClass.getEStructuralFeatures().get(KEY_PAIR__PRODUCT);
	}

	@Override
	public EClass getProductRef() {
		return productRefClass;
	}

	@Override
	public EAttribute getProductRef_Identifier() {
		return (EAttribute) productRefClass.getEStructuralFeatures().get(PRODUCT_REF__IDENTIFIER);
	}

	@Override
	public EAttribute getProductRef_Version() {
		return (EAttribute) productRefClass.getEStructuralFeatures().get(PRODUCT_REF__VERSION);
	}

	private void createPackageContents() {
		// Call order sets the ids: key pair is classifier 0 with pub 0, scr 1 and product 2, and
		// product reference is classifier 1 with identifier 0 and version 1.
		keyPairClass = createEClass(KEY_PAIR);
		createEAttribute(keyPairClass, KEY_PAIR__PUB);
		createEAttribute(keyPairClass, KEY_PAIR__SCR);
		createEReference(keyPairClass, KEY_PAIR__PRODUCT);
		productRefClass = createEClass(PRODUCT_REF);
		createEAttribute(productRefClass, PRODUCT_REF__IDENTIFIER);
		createEAttribute(productRefClass, PRODUCT_REF__VERSION);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		initEClass(keyPairClass, KeyPair.class, "KeyPair", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getKeyPair_Pub(), ecorePackage.getEString(), "pub", null, 0, 1, KeyPair.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getKeyPair_Scr(), ecorePackage.getEString(), "scr", null, 0, 1, KeyPair.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A single-valued containment with bounds 0 to 1: a key pair owns at most one product
		// reference, which is saved inside it.
		initEReference(getKeyPair_Product(), getProductRef(), null, "product", null, 0, 1, KeyPair.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(productRefClass, ProductRef.class, "ProductRef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getProductRef_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, ProductRef.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProductRef_Version(), ecorePackage.getEString(), "version", null, 0, 1, ProductRef.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Places the package in a resource under its namespace URI, so its classes can be
		// referenced by that URI.
		createResource(eNS_URI);
	}

}
