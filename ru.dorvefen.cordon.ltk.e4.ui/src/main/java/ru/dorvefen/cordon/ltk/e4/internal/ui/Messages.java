/*
 * NLS fills each static field from the key of the same name in this package's messages bundle; the
 * licence check addon uses these labels.
 */
package ru.dorvefen.cordon.ltk.e4.internal.ui;

import org.eclipse.osgi.util.NLS;

final class Messages extends NLS {

	private static final String BUNDLE_NAME = "ru.dorvefen.cordon.ltk.e4.internal.ui.messages"; //$NON-NLS-1$

	public static String LicensingAddon_title;
	public static String LicensingAddon_not_licensed;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
