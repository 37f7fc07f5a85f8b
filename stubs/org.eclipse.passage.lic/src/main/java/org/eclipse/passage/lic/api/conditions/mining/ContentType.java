// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.mining;

import org.eclipse.passage.lic.api.Identified;
import org.eclipse.passage.lic.api.registry.ServiceId;

public abstract class ContentType extends Identified implements ServiceId {

	protected ContentType(String identifier) {
		super(identifier);
	}

	public static final class Xml extends ContentType {

		public Xml() {
			super("application/xml"); //$NON-NLS-1$
		}

	}

}
