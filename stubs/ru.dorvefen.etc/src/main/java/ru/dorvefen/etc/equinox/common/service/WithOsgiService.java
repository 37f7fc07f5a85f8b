// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.equinox.common.service;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * Computes a result from an OSGi service looked up through the bundle context of the concrete
 * class; a missing framework or service comes out as the subclass's failure.
 */
public abstract class WithOsgiService<S, R, E extends Exception> {

	private final Class<S> type;

	protected WithOsgiService(Class<S> type) {
		this.type = type;
	}

	public R get() throws E {
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		BundleContext context = bundle == null ? null : bundle.getBundleContext();
		if (context == null) {
			throw failure(String.format("no OSGi bundle context to look up %s", type.getName())); //$NON-NLS-1$
		}
		ServiceReference<S> reference = context.getServiceReference(type);
		S service = reference == null ? null : context.getService(reference);
		if (service == null) {
			throw failure(String.format("service %s is not available", type.getName())); //$NON-NLS-1$
		}
		try {
			return resultFromService(service);
		} finally {
			context.ungetService(reference);
		}
	}

	protected abstract R resultFromService(S service);

	protected abstract E failure(String cause);

}
