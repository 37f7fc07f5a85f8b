/*
 * Assembles the licensing access-cycle setup for this bundle. The constructor hands three things
 * to the base configuration: the product supplier, a lookup of this bundle and the built
 * requirements. It then fixes one condition miner that reads from the user home and one user-home
 * license acquisition service. Both registries are read-only and built once, so each override
 * returns a view of the same instance on every call.
 */
package ru.dorvefen.cordon.fls.ce.internal.seal;

import java.util.Arrays;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionService;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionServicesRegistry;
import org.eclipse.passage.lic.api.conditions.ConditionMiningTarget;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditions;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditionsRegistry;
import org.eclipse.passage.lic.api.registry.Registry;
import org.eclipse.passage.lic.base.acquire.UserHomeLicenseAcquisitionService;
import org.eclipse.passage.lic.base.conditions.mining.UserHomeResidentConditions;
import org.eclipse.passage.lic.base.registry.ReadOnlyRegistry;
import org.osgi.framework.FrameworkUtil;

import ru.dorvefen.cordon.ltk.execute.CordonBaseAccessCycleConfiguration;

final class FlsCeAccessCycleConfiguration extends CordonBaseAccessCycleConfiguration {

	private final Registry<ConditionMiningTarget, MinedConditions> conditions;
	private final Registry<ConditionMiningTarget, LicenseAcquisitionService> acquirers;
	
	FlsCeAccessCycleConfiguration(Supplier<LicensedProduct> product) {
		super(product, () -> FrameworkUtil.getBundle(FlsCeAccessCycleConfiguration.class), new FlsCeRequirements().get());
		// miningEquipment() is inherited, so this line relies on the super constructor having
		// already run, which Java guarantees before field assignments. The registry holds exactly
		// one miner.
		this.conditions = new ReadOnlyRegistry<ConditionMiningTarget, MinedConditions>(
				Arrays.asList(new UserHomeResidentConditions(miningEquipment())));
		this.acquirers = new ReadOnlyRegistry<ConditionMiningTarget, LicenseAcquisitionService>(
				Arrays.asList(new UserHomeLicenseAcquisitionService()));
	}

	@Override
	public MinedConditionsRegistry conditionMiners() {
		return () -> conditions;
	}

	@Override
	public LicenseAcquisitionServicesRegistry acquirers() {
		return () -> acquirers;
	}

}
