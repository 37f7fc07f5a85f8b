package ru.dorvefen.cordon.ltk.lic.features.model;

import java.util.Collection;
import java.util.Optional;

import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;

/**
 * Lookup point for the features of all feature sets, by id, and for all their versions.
 */
public interface FeatureRegistry {

	/**
	 * Empty result when no feature has the given id.
	 */
	Optional<Feature> feature(String id);

	Collection<FeatureVersion> featureVersions();

}
