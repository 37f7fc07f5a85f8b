/*
 * Publishes the shared LcoGear instance as an OSGi component that supplies the operator gear.
 */
package ru.dorvefen.cordon.lco.internal.gear;

import org.osgi.service.component.annotations.Component;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;

@Component
public final class LcoGearAvailable implements OperatorGearSupplier {
	@Override
	public OperatorGear get() {
		return LcoGear.gear;
	}
}
