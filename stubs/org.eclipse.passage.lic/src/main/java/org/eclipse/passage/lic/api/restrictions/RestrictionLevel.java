// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.restrictions;

import org.eclipse.passage.lic.api.Identified;

public abstract class RestrictionLevel extends Identified {

	protected RestrictionLevel(String identifier) {
		super(identifier);
	}

	/**
	 * Whether a restriction of this level forbids the use of the feature
	 */
	public final boolean blocks() {
		return equals(new Error()) || equals(new Fatal());
	}

	public static final class Info extends RestrictionLevel {

		public Info() {
			super("info"); //$NON-NLS-1$
		}

	}

	public static final class Warning extends RestrictionLevel {

		public Warning() {
			super("warn"); //$NON-NLS-1$
		}

	}

	public static final class Error extends RestrictionLevel {

		public Error() {
			super("error"); //$NON-NLS-1$
		}

	}

	public static final class Fatal extends RestrictionLevel {

		public Fatal() {
			super("fatal"); //$NON-NLS-1$
		}

	}

}
