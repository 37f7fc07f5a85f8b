/*
 * Serves as the keys package's factory. KeysPackageImpl passes a new instance to its superclass
 * constructor, and KeysFactory.eINSTANCE returns it cast to the typed interface.
 */
package ru.dorvefen.cordon.ltk.lic.keys.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.ProductRef;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysFactory;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;

/**
 * Creates instances of the keys model classes, by classifier id or through one typed method per
 * class.
 */
public final class KeysFactoryImpl extends EFactoryImpl implements KeysFactory {

	@Override
	public EObject create(EClass eClass) {
		// Dispatch uses the classifier ids given when the package created its classes: KEY_PAIR 0
		// builds a KeyPairImpl, PRODUCT_REF 1 a ProductRefImpl.
		switch (eClass.getClassifierID()) {
		case KeysPackage.KEY_PAIR:
			return createKeyPair();
		case KeysPackage.PRODUCT_REF:
			return createProductRef();
		default:
			// Any other id throws IllegalArgumentException with the class name.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public KeyPair createKeyPair() {
		return new KeyPairImpl();
	}

	@Override
	public ProductRef createProductRef() {
		return new ProductRefImpl();
	}

}
