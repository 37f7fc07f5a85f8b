/*
 * One version string of a feature, with a back reference to that feature.
 */
package ru.dorvefen.cordon.ltk.lic.features.model.api;

import org.eclipse.emf.ecore.EObject;

public interface FeatureVersion extends EObject {

	Feature getFeature();

	String getVersion();

}
