// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.requirements;

import org.eclipse.passage.lic.api.requirements.Feature;
import org.eclipse.passage.lic.api.requirements.FeatureIdentifier;

public record BaseFeature(FeatureIdentifier identifier, String version, String name, String provider)
		implements Feature {
}
