// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.acquire;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.conditions.ConditionMiningTarget;
import org.eclipse.passage.lic.api.registry.Registry;

public interface LicenseAcquisitionServicesRegistry
		extends Supplier<Registry<ConditionMiningTarget, LicenseAcquisitionService>> {
}
