// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.conditions.mining;

import org.eclipse.passage.lic.api.conditions.mining.ConditionTransportRegistry;
import org.eclipse.passage.lic.api.conditions.mining.MiningEquipment;
import org.eclipse.passage.lic.api.io.KeyKeeperRegistry;
import org.eclipse.passage.lic.api.io.StreamCodecRegistry;

public final class PersonalLicenseMiningEquipment implements MiningEquipment {

	private final KeyKeeperRegistry keys;
	private final StreamCodecRegistry codecs;
	private final ConditionTransportRegistry transports;

	public PersonalLicenseMiningEquipment(KeyKeeperRegistry keys, StreamCodecRegistry codecs,
			ConditionTransportRegistry transports) {
		this.keys = keys;
		this.codecs = codecs;
		this.transports = transports;
	}

	@Override
	public KeyKeeperRegistry keyKeepers() {
		return keys;
	}

	@Override
	public StreamCodecRegistry codecs() {
		return codecs;
	}

	@Override
	public ConditionTransportRegistry transports() {
		return transports;
	}

}
