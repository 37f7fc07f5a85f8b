/*
 * Builds the licensing access-cycle configuration from a product supplier and a bundle supplier,
 * and attaches the requirements produced by LcoRequirements.
 */
package ru.dorvefen.cordon.lco.internal.seal;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.AccessCycleConfiguration;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.osgi.framework.Bundle;

import ru.dorvefen.cordon.ltk.execute.CordonBaseAccessCycleConfiguration;

final class LcoAcc implements Supplier<AccessCycleConfiguration> {

	private final Supplier<LicensedProduct> product;
	private final Supplier<Bundle> bundle;

	LcoAcc(Supplier<LicensedProduct> product, Supplier<Bundle> bundle) {
		this.product = product;
		this.bundle = bundle;
	}

	@Override
	public AccessCycleConfiguration get() {
		// Each call builds a new configuration and a new requirements set, and the suppliers
		// themselves are passed rather than their current values.
		return new CordonBaseAccessCycleConfiguration.Builder(product, bundle)
				.withLicensingRequirements(new LcoRequirements().get()).get();
	}
}
