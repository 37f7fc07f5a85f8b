// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api;

import org.eclipse.passage.lic.api.registry.ServiceId;

public abstract class EvaluationType extends Identified implements ServiceId {

	protected EvaluationType(String identifier) {
		super(identifier);
	}

	public static final class Hardware extends EvaluationType {

		public Hardware() {
			super("hardware"); //$NON-NLS-1$
		}

	}

	public static final class Of extends EvaluationType {

		public Of(String identifier) {
			super(identifier);
		}

	}

}
