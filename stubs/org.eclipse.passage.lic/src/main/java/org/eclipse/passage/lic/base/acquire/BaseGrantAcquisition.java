// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.acquire;

import org.eclipse.passage.lic.api.acquire.GrantAcquisition;

public record BaseGrantAcquisition(String identifier, String grant, String feature) implements GrantAcquisition {
}
