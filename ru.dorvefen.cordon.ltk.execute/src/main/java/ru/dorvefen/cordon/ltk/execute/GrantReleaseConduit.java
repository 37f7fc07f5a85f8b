/*
 * Tries to release grants through the acquisition services of a registry supplied at call time.
 * releasedOf walks the grants in order and returns the sublist that some service reported as
 * released. Grants no service released are left out, and an empty input gives an empty list.
 */
package ru.dorvefen.cordon.ltk.execute;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.acquire.GrantAcquisition;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionService;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionServicesRegistry;
import org.eclipse.passage.lic.internal.base.access.storage.GrantReleased;

final class GrantReleaseConduit {

	final Supplier<LicensedProduct> product;
	final Supplier<LicenseAcquisitionServicesRegistry> registries;

	GrantReleaseConduit(Supplier<LicensedProduct> product, Supplier<LicenseAcquisitionServicesRegistry> registries) {
		this.product = product;
		this.registries = registries;
	}

	final List<GrantAcquisition> releasedOf(List<GrantAcquisition> grants) {
		List<GrantAcquisition> released = new ArrayList<>();
		for (GrantAcquisition grant : grants) {
			if (release(grant)) {
				released.add(grant);
			}
		}
		return released;
	}

	private boolean release(GrantAcquisition grant) {
		LicensedProduct lantern = product.get();
		// The outer get() calls the supplier, and the inner get() opens the registry. Services are
		// tried in registry order, and the first result GrantReleased accepts ends the loop, so no
		// later service is asked about the same grant.
		for (LicenseAcquisitionService service : registries.get().get().services()) {
			ServiceInvocationResult result = service.release(lantern, grant);
			if (new GrantReleased().test(result)) {
				return true;
			}
		}
		return false;
	}

}
