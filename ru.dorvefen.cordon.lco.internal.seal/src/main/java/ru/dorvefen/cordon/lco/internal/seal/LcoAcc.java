/*
 * Configures the licensing access cycle so that conditions are mined and licenses are acquired
 * only from the user's home area. The constructor builds two single-entry read-only registries
 * once. It uses the mining equipment provided by the base configuration. The two overrides then
 * hand out those same registries on every call.
 */
package ru.dorvefen.cordon.lco.internal.seal;

import java.util.Arrays;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionService;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionServicesRegistry;
import org.eclipse.passage.lic.api.conditions.ConditionMiningTarget;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditions;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditionsRegistry;
import org.eclipse.passage.lic.api.conditions.mining.MiningEquipment;
import org.eclipse.passage.lic.api.registry.Registry;
import org.eclipse.passage.lic.base.acquire.UserHomeLicenseAcquisitionService;
import org.eclipse.passage.lic.base.conditions.mining.UserHomeResidentConditions;
import org.eclipse.passage.lic.base.registry.ReadOnlyRegistry;
import org.eclipse.passage.lic.execute.BaseAccessCycleConfiguration;
import org.osgi.framework.Bundle;

final class LcoAcc extends BaseAccessCycleConfiguration {
	
	/**
	 * Holds a single user-home condition miner; it is built once in the constructor and never
	 * replaced.
	 */
	private final Registry<ConditionMiningTarget, MinedConditions> conditions;
	private final Registry<ConditionMiningTarget, LicenseAcquisitionService> acquirers;

	protected LcoAcc(Supplier<LicensedProduct> product, Supplier<Bundle> bundle) {
		super(product, bundle);
		// This must follow super(...), because the equipment is read from the already constructed
		// base configuration and then shared with the miner.
		MiningEquipment equipment = super.miningEquipment();
		this.conditions = new ReadOnlyRegistry<>(Arrays.asList(new UserHomeResidentConditions(equipment)));
		this.acquirers = new ReadOnlyRegistry<>(Arrays.asList(new UserHomeLicenseAcquisitionService()));
	}

	@Override
	public final MinedConditionsRegistry conditionMiners() {
		// Each call yields a new lambda wrapper, but every wrapper exposes the same registry
		// instance built in the constructor.
		return () -> conditions;
	}

	@Override
	public final LicenseAcquisitionServicesRegistry acquirers() {
		return () -> acquirers;
	}

}
