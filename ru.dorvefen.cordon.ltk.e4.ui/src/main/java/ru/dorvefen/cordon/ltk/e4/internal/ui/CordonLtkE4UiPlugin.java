/*
 * Activates the bundle under OSGi, exposing the running activator through a static accessor and
 * keeping a tracing helper created from the bundle's name string.
 */
package ru.dorvefen.cordon.ltk.e4.internal.ui;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import ru.dorvefen.etc.runtime.trace.BundleTracing;

public final class CordonLtkE4UiPlugin implements BundleActivator {

	private static CordonLtkE4UiPlugin instnce;
	private final BundleTracing tracing = new BundleTracing("ru.dorvefen.cordon.ltk.e4.ui"); //$NON-NLS-1$

	@Override
	public void start(BundleContext context) throws Exception {
		instnce = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instnce = null;
	}

	/**
	 * Yields null before start has run and again after stop.
	 */
	public static CordonLtkE4UiPlugin instnce() {
		return instnce;
	}

	public BundleTracing tracing() {
		return tracing;
	}

}
