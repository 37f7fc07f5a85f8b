/*
 * Publishes the shared licensing framework as an OSGi declarative-services component.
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
		// Never empty: every call returns the same static instance.
		return Optional.of(LcoFramework.seal);
	}

}
