/*
 * Backs Feature with EMF's reflective storage. Every getter hands eDynamicGet the slot id and the
 * matching metadata object from FeaturesPackage.eINSTANCE, and reading eINSTANCE initializes the
 * features package if nothing has done so yet.
 */
package ru.dorvefen.cordon.ltk.lic.features.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class FeatureImpl extends MinimalEObjectImpl.Container implements Feature {

	/**
	 * Protected in a final class, so code in other packages creates features through
	 * FeaturesFactoryImpl.
	 */
	protected FeatureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturesPackage.eINSTANCE.getFeature();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getIdentifier() {
		// With zero static features, the dynamic slot equals the feature id, here 0 minus 0 = 0.
		return (String) eDynamicGet(FeaturesPackage.FEATURE__IDENTIFIER, FeaturesPackage.eINSTANCE.getFeature_Identifier(), true, true);
	}

	@Override
	public String getName() {
		return (String) eDynamicGet(FeaturesPackage.FEATURE__NAME, FeaturesPackage.eINSTANCE.getFeature_Name(), true, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<FeatureVersion> getFeatureVersions() {
		// Returns the object's own containment list. Adding a version to it sets that version's
		// feature to this object through the opposite reference.
		return (EList<FeatureVersion>) eDynamicGet(FeaturesPackage.FEATURE__FEATURE_VERSIONS, FeaturesPackage.eINSTANCE.getFeature_FeatureVersions(), true, true);
	}

}
