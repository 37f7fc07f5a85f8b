/*
 * Builds and publishes the runtime metadata of the features model: a feature set containing
 * features, each feature containing versions, and each version holding a string and a link back to
 * its feature. init reuses any features package already registered under the namespace URI.
 * Otherwise it creates the classes and features in id order, sets their names, types, bounds and
 * the two-way link between features and versions, then freezes and registers the package. The
 * getters index each class's feature list by the interface ids, so they work only after
 * createPackageContents.
 */
package ru.dorvefen.cordon.ltk.lic.features.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureSet;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;

public final class FeaturesPackageImpl extends EPackageImpl implements FeaturesPackage {

	/**
	 * Null until createPackageContents runs; the getters dereference these, so they throw
	 * NullPointerException before then.
	 */
	private EClass featureSetClass = null;
	private EClass featureClass = null;
	private EClass featureVersionClass = null;

	private FeaturesPackageImpl() {
		// This factory becomes the package's factory instance, the one FeaturesFactory.eINSTANCE
		// exposes.
		super(eNS_URI, new FeaturesFactoryImpl());
	}

	/**
	 * Returns the registered package, building, freezing and registering it under its namespace URI
	 * on first use.
	 */
	public static FeaturesPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof FeaturesPackage) {
			return (FeaturesPackage) registered;
		}
		FeaturesPackageImpl thePackage = new FeaturesPackageImpl();
		// Order matters: initialization reads features through the getters, which need the created
		// lists. Freezing and registration come last, so no caller finds a half-built package.
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	@Override
	public EClass getFeatureSet() {
		return featureSetClass;
	}

	@Override
	public EAttribute getFeatureSet_Identifier() {
		return (EAttribute) featureSetClass.getEStructuralFeatures().get(FEATURE_SET__IDENTIFIER);
	}

	@Override
	public EAttribute getFeatureSet_Name() {
		return (EAttribute) featureSetClass.getEStructuralFeatures().get(FEATURE_SET__NAME);
	}

	@Override
	public EReference getFeatureSet_Features() {
		return (EReference) featureSetClass.getEStructuralFeatures().get(FEATURE_SET__FEATURES);
	}

	@Override
	public EClass getFeature() {
		return featureClass;
	}

	@Override
	public EAttribute getFeature_Identifier() {
		return (EAttribute) featureClass.getEStructuralFeatures().get(FEATURE__IDENTIFIER);
	}

	@Override
	public EAttribute getFeature_Name() {
		return (EAttribute) featureClass.getEStructuralFeatures().get(FEATURE__NAME);
	}

	@Override
	public EReference getFeature_FeatureVersions() {
		return (EReference) featureClass.getEStructuralFeatures().get(FEATURE__FEATURE_VERSIONS);
	}

	@Override
	public EClass getFeatureVersion() {
		return featureVersionClass;
	}

	@Override
	public EReference getFeatureVersion_Feature() {
		// Id 0, because this reference is created first in its class, unlike the other two classes
		// where the attributes come first.
		return (EReference) featureVersionClass.getEStructuralFeatures().get(FEATURE_VERSION__FEATURE);
	}

	@Override
	public EAttribute getFeatureVersion_Version() {
		return (EAttribute) featureVersionClass.getEStructuralFeatures().get(FEATURE_VERSION__VERSION);
	}

	private void createPackageContents() {
		// Each call appends to a list, so the call order fixes the ids: FEATURE_SET 0, FEATURE 1,
		// FEATURE_VERSION 2, and within each class the features 0, 1, 2. Changing the order
		// without the constants breaks the getters.
		featureSetClass = createEClass(FEATURE_SET);
		createEAttribute(featureSetClass, FEATURE_SET__IDENTIFIER);
		createEAttribute(featureSetClass, FEATURE_SET__NAME);
		createEReference(featureSetClass, FEATURE_SET__FEATURES);
		featureClass = createEClass(FEATURE);
		createEAttribute(featureClass, FEATURE__IDENTIFIER);
		createEAttribute(featureClass, FEATURE__NAME);
		createEReference(featureClass, FEATURE__FEATURE_VERSIONS);
		featureVersionClass = createEClass(FEATURE_VERSION);
		createEReference(featureVersionClass, FEATURE_VERSION__FEATURE);
		createEAttribute(featureVersionClass, FEATURE_VERSION__VERSION);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		initEClass(featureSetClass, FeatureSet.class, "FeatureSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getFeatureSet_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, FeatureSet.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeatureSet_Name(), ecorePackage.getEString(), "name", null, 0, 1, FeatureSet.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 is unbounded, and IS_COMPOSITE makes the set the container of its
		// features. No opposite is given, so a feature has no typed reference back to its set.
		initEReference(getFeatureSet_Features(), getFeature(), null, "features", null, 0, -1, FeatureSet.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(featureClass, Feature.class, "Feature", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getFeature_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeature_Name(), ecorePackage.getEString(), "name", null, 0, 1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A containment with getFeatureVersion_Feature as opposite: adding a version here sets its
		// feature, and removing it clears that reference.
		initEReference(getFeature_FeatureVersions(), getFeatureVersion(), getFeatureVersion_Feature(), "featureVersions", null, 0, -1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(featureVersionClass, FeatureVersion.class, "FeatureVersion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Transient and not composite: this back reference is not written when saving, since it
		// follows from where the version is contained.
		initEReference(getFeatureVersion_Feature(), getFeature(), getFeature_FeatureVersions(), "feature", null, 0, 1, FeatureVersion.class, IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeatureVersion_Version(), ecorePackage.getEString(), "version", null, 0, 1, FeatureVersion.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Puts the package into a resource addressed by its namespace URI, so references to its
		// classes can be resolved through that URI.
		createResource(eNS_URI);
	}

}
