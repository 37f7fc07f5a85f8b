/*
 * Accepts a host whose opened time is not in the future and whose closed time is unset or still
 * ahead.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.function.Predicate;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;

public final class HostIsActive implements Predicate<RuntimeEnvironmentHost> {

	@Override
	public final boolean test(RuntimeEnvironmentHost host) {
		if (!alreadyOpened(host)) {
			return false;
		}
		if (!notYetClosed(host)) {
			return false;
		}
		return true;
	}

	private boolean notYetClosed(RuntimeEnvironmentHost host) {
		if (host.getClosed() == null) {
			return true;
		}
		// A closing time that is still in the future keeps the host active until that moment.
		if (host.getClosed().getTime() > System.currentTimeMillis()) {
			return true;
		}
		return false;
	}

	private boolean alreadyOpened(RuntimeEnvironmentHost host) {
		// Opened must be set, since a null value fails here; a host opened exactly now already
		// counts as opened.
		if (host.getOpened().getTime() <= System.currentTimeMillis()) {
			return true;
		}
		return false;
	}

}
