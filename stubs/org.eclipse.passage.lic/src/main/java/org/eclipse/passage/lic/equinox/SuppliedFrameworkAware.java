// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.equinox;

import java.util.Collection;
import java.util.Optional;

import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.FrameworkSupplier;
import org.eclipse.passage.lic.base.FrameworkAware;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * The framework of the only registered {@link FrameworkSupplier} service; none when there is no
 * such service or more than one.
 */
public final class SuppliedFrameworkAware extends FrameworkAware {

	@Override
	protected Optional<Framework> framework() {
		Optional<BundleContext> context = Optional.ofNullable(FrameworkUtil.getBundle(getClass()))
				.map(Bundle::getBundleContext);
		if (context.isEmpty()) {
			return Optional.empty();
		}
		try {
			Collection<ServiceReference<FrameworkSupplier>> references = context.get()
					.getServiceReferences(FrameworkSupplier.class, null);
			if (references.size() != 1) {
				return Optional.empty();
			}
			ServiceReference<FrameworkSupplier> reference = references.iterator().next();
			try {
				return Optional.ofNullable(context.get().getService(reference)).flatMap(FrameworkSupplier::get);
			} finally {
				context.get().ungetService(reference);
			}
		} catch (InvalidSyntaxException e) {
			return Optional.empty();
		}
	}

}
