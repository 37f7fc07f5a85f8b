/*
 * Reuses the base access-cycle configuration but takes condition miners and acquirers from a
 * LicensingDirection chosen in the subclass constructor. Personal uses personal licensing over the
 * base mining equipment, and Floating uses remote licensing built from the base key keepers,
 * codecs and transports. Other services are inherited unchanged.
 */
package ru.dorvefen.cordon.ltk.execute;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionServicesRegistry;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditionsRegistry;
import org.eclipse.passage.lic.execute.BaseAccessCycleConfiguration;
import org.eclipse.passage.lic.execute.LicensingDirection;
import org.eclipse.passage.lic.execute.PersonalLicensing;
import org.osgi.framework.Bundle;

public abstract class FocusedAccessCycleConfiguration extends BaseAccessCycleConfiguration {

	public static final class Personal extends FocusedAccessCycleConfiguration {

		public Personal(Supplier<LicensedProduct> product, Supplier<Bundle> bundle) {
			super(product, bundle);
			// Personal licensing receives the base class's mining equipment as a method reference
			// rather than as a built instance.
			this.delegate = new PersonalLicensing(super::miningEquipment);
		}

	}

	public static final class Wide extends FocusedAccessCycleConfiguration {

		public Wide(Supplier<LicensedProduct> product, Supplier<Bundle> bundle) {
			super(product, bundle);
			this.delegate = null;
		}

	}

	public static final class Floating extends FocusedAccessCycleConfiguration {

		public Floating(Supplier<LicensedProduct> product, Supplier<Bundle> bundle) {
			super(product, bundle);
			this.delegate = new RemoteLicensingDirection(super.keyKeepers(), super.codecs(), super.transports());
		}

	}

	/**
	 * Set by each subclass constructor after super returns; conditionMiners and acquirers read it
	 * on every call.
	 */
	protected LicensingDirection delegate;

	FocusedAccessCycleConfiguration(Supplier<LicensedProduct> product, Supplier<Bundle> bundle) {
		super(product, bundle);
	}

	@Override
	public MinedConditionsRegistry conditionMiners() {
		return delegate.conditionMiners();
	}

	@Override
	public LicenseAcquisitionServicesRegistry acquirers() {
		return delegate.acquirers();
	}

}
