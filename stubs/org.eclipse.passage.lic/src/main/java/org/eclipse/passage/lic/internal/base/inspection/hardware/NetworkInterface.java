// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.internal.base.inspection.hardware;

import org.eclipse.passage.lic.api.inspection.EnvironmentProperty;

/**
 * A host may have several
 */
public interface NetworkInterface {

	String family = "net"; //$NON-NLS-1$

	final class MacAddress implements EnvironmentProperty {

		@Override
		public String family() {
			return NetworkInterface.family;
		}

		@Override
		public String name() {
			return "mac"; //$NON-NLS-1$
		}

	}

}
