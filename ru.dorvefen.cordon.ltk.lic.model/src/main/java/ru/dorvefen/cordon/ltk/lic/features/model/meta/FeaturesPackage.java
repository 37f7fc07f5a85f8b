/*
 * Names the features model and fixes the namespace URI under which FeaturesPackageImpl.init
 * registers it. Feature ids restart at 0 in each class and follow creation order, so
 * FEATURE_VERSION__FEATURE is 0 while FEATURE__FEATURE_VERSIONS is 2.
 */
package ru.dorvefen.cordon.ltk.lic.features.model.meta;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import ru.dorvefen.cordon.ltk.lic.features.model.impl.FeaturesPackageImpl;

/**
 * EMF package interface of the features model: classifier ids, per-class feature ids and metadata
 * accessors.
 */
public interface FeaturesPackage extends EPackage {

	String eNAME = "features"; //$NON-NLS-1$

	String eNS_URI = "http://www.dorvefen.ru/cordon/lic/features/4.7.0"; //$NON-NLS-1$

	String eNS_PREFIX = "features"; //$NON-NLS-1$

	/**
	 * Reading the int constants does not run this, since they are compile-time constants; the
	 * package is built on the first read of eINSTANCE.
	 */
	FeaturesPackage eINSTANCE = FeaturesPackageImpl.init();

	int FEATURE_SET = 0;

	int FEATURE_SET__IDENTIFIER = 0;

	int FEATURE_SET__NAME = 1;

	int FEATURE_SET__FEATURES = 2;

	int FEATURE = 1;

	int FEATURE__IDENTIFIER = 0;

	int FEATURE__NAME = 1;

	int FEATURE__FEATURE_VERSIONS = 2;

	int FEATURE_VERSION = 2;

	int FEATURE_VERSION__FEATURE = 0;

	int FEATURE_VERSION__VERSION = 1;

	EClass getFeatureSet();

	EAttribute getFeatureSet_Identifier();

	EAttribute getFeatureSet_Name();

	EReference getFeatureSet_Features();

	EClass getFeature();

	EAttribute getFeature_Identifier();

	EAttribute getFeature_Name();

	EReference getFeature_FeatureVersions();

	EClass getFeatureVersion();

	EReference getFeatureVersion_Feature();

	EAttribute getFeatureVersion_Version();

}
