/*
 * Records acquired grants in memory and persists the full list after each change through a
 * residence built from the given path. The first trace after construction first tries to release
 * grants loaded from an earlier run and purges those the conduit reports as released. Trace and
 * forget both lock on storage, so their updates and saves do not interleave.
 */
package ru.dorvefen.cordon.ltk.execute;

import java.nio.file.Path;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.acquire.GrantAcquisition;
import org.eclipse.passage.lic.api.acquire.GrantsTraceService;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionServicesRegistry;

public final class StoringGrantTraceService implements GrantsTraceService {

	private final GrantResidence residence;
	private final GrantStorage storage;
	private final GrantReleaseConduit conduit;
	/**
	 * True until the first trace. It is checked and cleared under the storage lock, so the cleanup
	 * runs once per instance; forget does not trigger it.
	 */
	private volatile boolean fresh;

	public StoringGrantTraceService(//
			Supplier<LicensedProduct> product, //
			Supplier<Path> path, //
			Supplier<LicenseAcquisitionServicesRegistry> registries) {
		this.fresh = true;
		this.residence = new GrantResidence(path);
		this.storage = new GrantStorage(residence.load());
		this.conduit = new GrantReleaseConduit(product, registries);
	}

	@Override
	public final void trace(GrantAcquisition grant) {
		synchronized (storage) {
			if (fresh) {
				fresh = false;
				cleanOldBoomerangs();
			}
			storage.add(grant);
			residence.save(storage.grants());
		}
	}

	@Override
	public final void forget(GrantAcquisition grant) {
		synchronized (storage) {
			storage.remove(grant);
			residence.save(storage.grants());
		}
	}

	// releases grants left stored from earlier runs and drops the released ones from the storage
	private void cleanOldBoomerangs() {
		storage.purge(conduit.releasedOf(storage.grants()));
	}

}
