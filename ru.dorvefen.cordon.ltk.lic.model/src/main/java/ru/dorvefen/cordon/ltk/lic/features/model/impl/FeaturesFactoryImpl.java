/*
 * Serves as the features package's factory. FeaturesPackageImpl hands a new instance to its
 * superclass constructor, and FeaturesFactory.eINSTANCE returns that instance cast to the typed
 * interface.
 */
package ru.dorvefen.cordon.ltk.lic.features.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureSet;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesFactory;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;

/**
 * Creates instances of the features model classes, by classifier id or through one typed method per
 * class.
 */
public final class FeaturesFactoryImpl extends EFactoryImpl implements FeaturesFactory {

	@Override
	public EObject create(EClass eClass) {
		// Dispatches on the classifier id assigned when the package created its classes. For
		// example, an EClass with id 2 is FEATURE_VERSION and yields a new FeatureVersionImpl.
		switch (eClass.getClassifierID()) {
		case FeaturesPackage.FEATURE_SET:
			return createFeatureSet();
		case FeaturesPackage.FEATURE:
			return createFeature();
		case FeaturesPackage.FEATURE_VERSION:
			return createFeatureVersion();
		default:
			// Any other id, such as 3, throws IllegalArgumentException naming the class.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public FeatureSet createFeatureSet() {
		return new FeatureSetImpl();
	}

	@Override
	public Feature createFeature() {
		return new FeatureImpl();
	}

	@Override
	public FeatureVersion createFeatureVersion() {
		return new FeatureVersionImpl();
	}

}
