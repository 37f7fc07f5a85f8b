/*
 * NLS fills the one public static field from this package's messages properties when the class
 * loads; no instances are made.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.features;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String FeatureIdRenderers_SelectFeatureVerion_Title;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
