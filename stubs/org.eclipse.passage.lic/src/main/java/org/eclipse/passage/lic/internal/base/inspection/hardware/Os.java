// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.internal.base.inspection.hardware;

import org.eclipse.passage.lic.api.inspection.EnvironmentProperty;

public interface Os {

	String family = "os"; //$NON-NLS-1$

	final class Family implements EnvironmentProperty {

		@Override
		public String family() {
			return Os.family;
		}

		@Override
		public String name() {
			return "family"; //$NON-NLS-1$
		}

	}

	final class Version implements EnvironmentProperty {

		@Override
		public String family() {
			return Os.family;
		}

		@Override
		public String name() {
			return "version"; //$NON-NLS-1$
		}

	}

}
