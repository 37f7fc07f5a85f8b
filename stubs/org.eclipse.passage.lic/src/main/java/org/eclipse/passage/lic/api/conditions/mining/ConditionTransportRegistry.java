// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.mining;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.registry.Registry;

public interface ConditionTransportRegistry extends Supplier<Registry<ContentType, ConditionTransport>> {
}
