/*
 * Registers as an OSGi component that gives the licensing runtime the shared framework instance;
 * the Optional is never empty.
 */
package ru.dorvefen.cordon.lco.internal.seal;

import java.util.Optional;

import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.FrameworkSupplier;
import org.osgi.service.component.annotations.Component;

@Component
public final class LcoFrameworkSupplier implements FrameworkSupplier {

	@Override
	public Optional<Framework> get() {
		return Optional.of(LcoFramework.seal);
	}

}
