// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.internal.base.inspection.hardware;

import org.eclipse.passage.lic.api.inspection.EnvironmentProperty;

public interface Computer {

	String family = "system"; //$NON-NLS-1$

	final class Manufacturer implements EnvironmentProperty {

		@Override
		public String family() {
			return Computer.family;
		}

		@Override
		public String name() {
			return "manufacturer"; //$NON-NLS-1$
		}

	}

	final class Model implements EnvironmentProperty {

		@Override
		public String family() {
			return Computer.family;
		}

		@Override
		public String name() {
			return "model"; //$NON-NLS-1$
		}

	}

	final class Serial implements EnvironmentProperty {

		@Override
		public String family() {
			return Computer.family;
		}

		@Override
		public String name() {
			return "serial"; //$NON-NLS-1$
		}

	}

}
