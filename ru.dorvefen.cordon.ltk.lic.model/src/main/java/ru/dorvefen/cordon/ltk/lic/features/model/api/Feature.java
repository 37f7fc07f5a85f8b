/*
 * A named, identified feature that contains its versions, each of which points back to it.
 */
package ru.dorvefen.cordon.ltk.lic.features.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Feature extends EObject {

	String getIdentifier();

	String getName();

	EList<FeatureVersion> getFeatureVersions();

}
