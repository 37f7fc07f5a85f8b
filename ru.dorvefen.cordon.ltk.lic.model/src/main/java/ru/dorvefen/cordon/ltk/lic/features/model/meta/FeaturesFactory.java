/*
 * Typed creation point for the features model's three classes. eINSTANCE is the factory the
 * features package was built with, so reading it first initializes FeaturesPackage.
 */
package ru.dorvefen.cordon.ltk.lic.features.model.meta;

import org.eclipse.emf.ecore.EFactory;

import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureSet;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;

public interface FeaturesFactory extends EFactory {

	FeaturesFactory eINSTANCE = (FeaturesFactory) FeaturesPackage.eINSTANCE.getEFactoryInstance();

	FeatureSet createFeatureSet();

	Feature createFeature();

	FeatureVersion createFeatureVersion();

}
