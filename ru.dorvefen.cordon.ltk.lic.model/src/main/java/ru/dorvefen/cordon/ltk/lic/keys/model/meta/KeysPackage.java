/*
 * Names the keys model and fixes the namespace URI that KeysPackageImpl.init registers it under.
 * Feature ids restart at 0 in each class, so KEY_PAIR__PUB and PRODUCT_REF__IDENTIFIER are both 0.
 */
package ru.dorvefen.cordon.ltk.lic.keys.model.meta;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import ru.dorvefen.cordon.ltk.lic.keys.model.impl.KeysPackageImpl;

/**
 * EMF package interface of the keys model: classifier ids, per-class feature ids and metadata
 * accessors.
 */
public interface KeysPackage extends EPackage {

	String eNAME = "keys"; //$NON-NLS-1$

	String eNS_URI = "http://www.dorvefen.ru/cordon/lic/keys/4.7.0"; //$NON-NLS-1$

	String eNS_PREFIX = "keys"; //$NON-NLS-1$

	/**
	 * The compile-time int constants can be read without running this; the package is built when
	 * eINSTANCE is first read.
	 */
	KeysPackage eINSTANCE = KeysPackageImpl.init();

	int KEY_PAIR = 0;

	int KEY_PAIR__PUB = 0;

	int KEY_PAIR__SCR = 1;

	int KEY_PAIR__PRODUCT = 2;

	int PRODUCT_REF = 1;

	int PRODUCT_REF__IDENTIFIER = 0;

	int PRODUCT_REF__VERSION = 1;

	EClass getKeyPair();

	EAttribute getKeyPair_Pub();

	EAttribute getKeyPair_Scr();

	EReference getKeyPair_Product();

	EClass getProductRef();

	EAttribute getProductRef_Identifier();

	EAttribute getProductRef_Version();

}
