// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.acquire;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.acquire.GrantAcquisition;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionService;
import org.eclipse.passage.lic.api.conditions.ConditionMiningTarget;
import org.eclipse.passage.lic.base.BaseServiceInvocationResult;

/**
 * Grants of personal licences found in the user home are not counted, so each release succeeds.
 */
public final class UserHomeLicenseAcquisitionService implements LicenseAcquisitionService {

	@Override
	public ConditionMiningTarget id() {
		return new ConditionMiningTarget.Local();
	}

	@Override
	public ServiceInvocationResult<Boolean> release(LicensedProduct product, GrantAcquisition grant) {
		return new BaseServiceInvocationResult<>(Boolean.TRUE);
	}

}
