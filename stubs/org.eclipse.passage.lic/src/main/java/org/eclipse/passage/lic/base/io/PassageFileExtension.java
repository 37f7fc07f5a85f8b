// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.io;

import java.util.function.Supplier;

/**
 * File name extensions, with the leading dot
 */
public interface PassageFileExtension extends Supplier<String> {

	final class PublicKey implements PassageFileExtension {

		@Override
		public String get() {
			return ".pub"; //$NON-NLS-1$
		}

	}

	final class PrivateKey implements PassageFileExtension {

		@Override
		public String get() {
			return ".scr"; //$NON-NLS-1$
		}

	}

	final class LicenseDecrypted implements PassageFileExtension {

		@Override
		public String get() {
			return ".lic"; //$NON-NLS-1$
		}

	}

	final class LicenseEncrypted implements PassageFileExtension {

		@Override
		public String get() {
			return ".licen"; //$NON-NLS-1$
		}

	}

}
