/*
 * Backs FeatureVersion with EMF's reflective storage. The version string and the owning feature
 * are fetched by slot id and metadata from the features package.
 */
package ru.dorvefen.cordon.ltk.lic.features.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class FeatureVersionImpl extends MinimalEObjectImpl.Container implements FeatureVersion {

	/**
	 * Protected; other packages get instances from FeaturesFactoryImpl.createFeatureVersion.
	 */
	protected FeatureVersionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturesPackage.eINSTANCE.getFeatureVersion();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public Feature getFeature() {
		// Slot 0, because this reference was created before the version attribute. It is the
		// opposite of the feature's featureVersions containment, so it is filled in when the
		// version is added to that list and is not saved on its own.
		return (Feature) eDynamicGet(FeaturesPackage.FEATURE_VERSION__FEATURE, FeaturesPackage.eINSTANCE.getFeatureVersion_Feature(), true, true);
	}

	@Override
	public String getVersion() {
		return (String) eDynamicGet(FeaturesPackage.FEATURE_VERSION__VERSION, FeaturesPackage.eINSTANCE.getFeatureVersion_Version(), true, true);
	}

}
