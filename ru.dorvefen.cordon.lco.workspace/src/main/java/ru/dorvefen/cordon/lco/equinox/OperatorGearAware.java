/*
 * Runs a caller's function on the operator gear published by an OSGi OperatorGearSupplier service
 * and returns its result; the result is empty when the class is not loaded by an active bundle or
 * no such service is available.
 */
package ru.dorvefen.cordon.lco.equinox;

import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.etc.lang.function.ThrowingFunction;

/**
 * Applies a function to the operator gear of the running framework; empty when no gear service is
 * there (or no framework at all).
 */
public final class OperatorGearAware {

	public <T> Optional<T> withGear(ThrowingFunction<OperatorGear, Optional<T>, Exception> function)
			throws LicensingException {
		// getBundle gives null outside an OSGi framework, and getBundleContext gives null for a
		// bundle that is not started; both lead to the empty result.
		Optional<BundleContext> context = Optional.ofNullable(FrameworkUtil.getBundle(OperatorGearAware.class))
				.map(Bundle::getBundleContext);
		if (context.isEmpty()) {
			return Optional.empty();
		}
		ServiceReference<OperatorGearSupplier> reference = context.get().getServiceReference(OperatorGearSupplier.class);
		if (reference == null) {
			return Optional.empty();
		}
		try {
			OperatorGearSupplier supplier = context.get().getService(reference);
			if (supplier == null) {
				return Optional.empty();
			}
			return function.apply(supplier.get());
		} catch (LicensingException e) {
			throw e;
		} catch (Exception e) {
			throw new LicensingException("Operator gear failed to serve", e); //$NON-NLS-1$
		} finally {
			// Balances the getService call on every path out of the try, including the null
			// supplier and the thrown cases.
			context.get().ungetService(reference);
		}
	}

}
