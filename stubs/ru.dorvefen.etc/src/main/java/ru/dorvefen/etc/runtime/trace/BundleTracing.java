// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.runtime.trace;

import java.util.Optional;

import org.eclipse.osgi.service.debug.DebugOptions;
import org.eclipse.osgi.service.debug.DebugTrace;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * Traces a message of a bundle when the platform's debug option {@code <bundle>/<option>} is
 * {@code true} (an {@code .options} file read with {@code -debug}). Without a running platform it
 * traces nothing.
 */
public final class BundleTracing {

	private final String bundle;

	public BundleTracing(String bundle) {
		this.bundle = bundle;
	}

	public void trace(String message, String option) {
		Optional<DebugOptions> options = debugOptions();
		if (options.isEmpty() || !options.get().getBooleanOption(bundle + '/' + option, false)) {
			return;
		}
		DebugTrace trace = options.get().newDebugTrace(bundle);
		trace.trace('/' + option, message);
	}

	private Optional<DebugOptions> debugOptions() {
		Bundle own = FrameworkUtil.getBundle(BundleTracing.class);
		BundleContext context = own == null ? null : own.getBundleContext();
		if (context == null) {
			return Optional.empty();
		}
		ServiceReference<DebugOptions> reference = context.getServiceReference(DebugOptions.class);
		return Optional.ofNullable(reference).map(context::getService);
	}

}
