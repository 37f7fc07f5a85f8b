// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.internal.base.inspection.hardware;

import org.eclipse.passage.lic.api.inspection.EnvironmentProperty;

/**
 * A host may have several
 */
public interface Disk {

	String family = "disk"; //$NON-NLS-1$

	final class Serial implements EnvironmentProperty {

		@Override
		public String family() {
			return Disk.family;
		}

		@Override
		public String name() {
			return "serial"; //$NON-NLS-1$
		}

	}

}
