/*
 * Backs FeatureSet with EMF's reflective storage. Identifier, name and the feature list are each
 * fetched by slot id together with their metadata from FeaturesPackage.eINSTANCE.
 */
package ru.dorvefen.cordon.ltk.lic.features.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureSet;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class FeatureSetImpl extends MinimalEObjectImpl.Container implements FeatureSet {

	/**
	 * Protected in a final class, so instances from other packages come from
	 * FeaturesFactoryImpl.createFeatureSet.
	 */
	protected FeatureSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturesPackage.eINSTANCE.getFeatureSet();
	}

	@Override
	protected int eStaticFeatureCount() {
		// Zero here makes each feature id its slot index: name, id 1, minus 0 static features
		// lives in slot 1.
		return 0;
	}

	@Override
	public String getIdentifier() {
		return (String) eDynamicGet(FeaturesPackage.FEATURE_SET__IDENTIFIER, FeaturesPackage.eINSTANCE.getFeatureSet_Identifier(), true, true);
	}

	@Override
	public String getName() {
		return (String) eDynamicGet(FeaturesPackage.FEATURE_SET__NAME, FeaturesPackage.eINSTANCE.getFeatureSet_Name(), true, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Feature> getFeatures() {
		// The returned list is the set's containment list, so adding a feature to it makes this
		// set the feature's container.
		return (EList<Feature>) eDynamicGet(FeaturesPackage.FEATURE_SET__FEATURES, FeaturesPackage.eINSTANCE.getFeatureSet_Features(), true, true);
	}

}
