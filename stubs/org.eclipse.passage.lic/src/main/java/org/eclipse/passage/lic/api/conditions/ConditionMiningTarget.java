// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions;

import org.eclipse.passage.lic.api.Identified;
import org.eclipse.passage.lic.api.registry.ServiceId;

public abstract class ConditionMiningTarget extends Identified implements ServiceId {

	protected ConditionMiningTarget(String identifier) {
		super(identifier);
	}

	public static final class Local extends ConditionMiningTarget {

		public Local() {
			super("local"); //$NON-NLS-1$
		}

	}

}
