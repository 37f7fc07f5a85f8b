// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.evaluation;

import org.eclipse.passage.lic.api.Identified;
import org.eclipse.passage.lic.api.registry.ServiceId;

public abstract class ExpressionProtocol extends Identified implements ServiceId {

	protected ExpressionProtocol(String identifier) {
		super(identifier);
	}

	/**
	 * {@code key=value;key=value}: every key's environment property must have that value.
	 */
	public static final class Berlin extends ExpressionProtocol {

		public Berlin() {
			super("berlin"); //$NON-NLS-1$
		}

	}

	public static final class Default extends ExpressionProtocol {

		public Default() {
			super(new Berlin().identifier());
		}

	}

	public static final class Of extends ExpressionProtocol {

		public Of(String identifier) {
			super(identifier);
		}

	}

}
