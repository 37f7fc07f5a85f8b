/*
 * Supplies the condition miners and acquirers for remote licensing. The constructor builds a
 * remote conditions source and a remote acquisition service, each from its own Equipment carrying
 * the given key keepers, codecs and transports plus an MD5 hashes registry owned by this class.
 * Both are wrapped in single-entry read-only registries, and the accessors return lambdas over
 * these fields.
 */
package ru.dorvefen.cordon.ltk.execute;

import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionService;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionServicesRegistry;
import org.eclipse.passage.lic.api.conditions.ConditionMiningTarget;
import org.eclipse.passage.lic.api.conditions.mining.ConditionTransportRegistry;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditions;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditionsRegistry;
import org.eclipse.passage.lic.api.io.Hashes;
import org.eclipse.passage.lic.api.io.HashesRegistry;
import org.eclipse.passage.lic.api.io.KeyKeeperRegistry;
import org.eclipse.passage.lic.api.io.StreamCodecRegistry;
import org.eclipse.passage.lic.api.registry.Registry;
import org.eclipse.passage.lic.api.registry.StringServiceId;
import org.eclipse.passage.lic.base.io.MD5Hashes;
import org.eclipse.passage.lic.base.registry.ReadOnlyRegistry;
import org.eclipse.passage.lic.execute.LicensingDirection;

import ru.dorvefen.cordon.ltk.lic.hc.remote.Equipment;
import ru.dorvefen.cordon.ltk.lic.hc.remote.acquire.RemoteAcquisitionService;
import ru.dorvefen.cordon.ltk.lic.hc.remote.mine.RemoteConditions;

final class RemoteLicensingDirection implements LicensingDirection {

	private final Registry<ConditionMiningTarget, MinedConditions> conditions;
	private final Registry<ConditionMiningTarget, LicenseAcquisitionService> acquirers;
	/**
	 * Created here rather than taken from the caller, so both pieces of equipment hash with MD5
	 * regardless of the caller's configuration.
	 */
	private final Registry<StringServiceId, Hashes> hashes;

	RemoteLicensingDirection( //
			KeyKeeperRegistry keyKeepers, //
			StreamCodecRegistry codecs, //
			ConditionTransportRegistry transports) {
		// Assigned first because equipment() passes hashes() into each Equipment, and that
		// registry lambda reads this field.
		this.hashes = new ReadOnlyRegistry<>(new MD5Hashes());
		// equipment() is called twice, so conditions and acquisition do not share an Equipment
		// instance.
		this.conditions = new ReadOnlyRegistry<>(new RemoteConditions(equipment(keyKeepers, codecs, transports)));
		this.acquirers = new ReadOnlyRegistry<>(new RemoteAcquisitionService(equipment(keyKeepers, codecs, transports)));
	}

	@Override
	public final MinedConditionsRegistry conditionMiners() {
		return () -> conditions;
	}

	@Override
	public final LicenseAcquisitionServicesRegistry acquirers() {
		return () -> acquirers;
	}

	/**
	 * Not part of LicensingDirection; it serves the Equipment built by equipment().
	 */
	public final HashesRegistry hashes() {
		return () -> hashes;
	}

	private Equipment equipment(KeyKeeperRegistry keyKeepers, StreamCodecRegistry codecs, ConditionTransportRegistry transports) {
		return new Equipment(keyKeepers, codecs, transports, this.hashes());
	}

}
