// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.acquire;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.conditions.ConditionMiningTarget;
import org.eclipse.passage.lic.api.registry.Service;

public interface LicenseAcquisitionService extends Service<ConditionMiningTarget> {

	ServiceInvocationResult<Boolean> release(LicensedProduct product, GrantAcquisition grant);

}
