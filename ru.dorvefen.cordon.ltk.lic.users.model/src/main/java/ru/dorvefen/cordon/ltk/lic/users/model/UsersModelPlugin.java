/*
 * Activates the bundle, keeping the running instance in a static field and providing its tracing
 * channel.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import ru.dorvefen.etc.runtime.trace.BundleTracing;

public final class UsersModelPlugin implements BundleActivator {

	/**
	 * Set in start and cleared in stop, so it is null whenever the bundle is not running.
	 */
	private static UsersModelPlugin instnce;
	private final BundleTracing tracing = new BundleTracing("ru.dorvefen.cordon.ltk.lic.users.model");

	@Override
	public final void start(BundleContext context) throws Exception {
		instnce = this;
	}

	@Override
	public final void stop(BundleContext context) throws Exception {
		instnce = null;
	}

	public static UsersModelPlugin instnce() {
		return instnce;
	}

	public final BundleTracing tracing() {
		return tracing;
	}

	public interface Traces {

		/**
		 * Key of the "hash" trace option.
		 */
		String hash = "hash";

	}

}
