package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.equinox.OperatorGearAware;

/**
 * The operator gear of the running framework, for the parts that are created rather than given the
 * gear as a service.
 */
public final class FrameworkGear implements OperatorGearSupplier {

	@Override
	public OperatorGear get() {
		try {
			// A missing gear and a licensing failure while reaching it both end as
			// IllegalStateException, because this get declares no checked exception.
			return new OperatorGearAware().<OperatorGear>withGear(Optional::of)
					.orElseThrow(() -> new IllegalStateException(Messages.Gear_absent));
		} catch (LicensingException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

}
