/*
 * Mutable in-memory list of grants, copied from the given list on creation and again on each read.
 */
package ru.dorvefen.cordon.ltk.execute;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.passage.lic.api.acquire.GrantAcquisition;

/**
 * Grants traced in this run, in memory
 */
final class GrantStorage {

	private final List<GrantAcquisition> grants;

	GrantStorage(List<GrantAcquisition> grants) {
		this.grants = new ArrayList<>(grants);
	}

	final void add(GrantAcquisition grant) {
		grants.add(grant);
	}

	final void remove(GrantAcquisition grant) {
		// Removes only the first equal grant, while purge removes every grant equal to a released
		// one.
		grants.remove(grant);
	}

	final void purge(List<GrantAcquisition> released) {
		grants.removeAll(released);
	}

	final List<GrantAcquisition> grants() {
		return new ArrayList<>(grants);
	}

}
