// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.mining;

import org.eclipse.passage.lic.api.io.KeyKeeperRegistry;
import org.eclipse.passage.lic.api.io.StreamCodecRegistry;

public interface MiningEquipment {

	KeyKeeperRegistry keyKeepers();

	StreamCodecRegistry codecs();

	ConditionTransportRegistry transports();

}
