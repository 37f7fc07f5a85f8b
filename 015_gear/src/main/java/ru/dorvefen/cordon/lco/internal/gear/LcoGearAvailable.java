package ru.dorvefen.cordon.lco.internal.gear;

import org.eclipse.passage.loc.internal.api.OperatorGear;
import org.eclipse.passage.loc.internal.api.OperatorGearSupplier;
import org.osgi.service.component.annotations.Component;

@Component
public final class LcoGearAvailable implements OperatorGearSupplier {
	@Override
	public OperatorGear gear() {
		// Every call returns the same shared gear instance.
		return LcoGear.gear;
	}
}
