/*
 * As an OSGi component, it returns the same static framework instance on every call, never an
 * empty Optional.
 */
package ru.dorvefen.cordon.fls.ce.internal.seal;

import java.util.Optional;

import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.FrameworkSupplier;
import org.osgi.service.component.annotations.Component;

@Component
public final class FlsCeFrameworkSupplier implements FrameworkSupplier {

	@Override
	public Optional<Framework> get() {
		return Optional.of(FlsCeFramework.instance);
	}

}
