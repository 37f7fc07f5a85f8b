/*
 * Holds localized UI strings, filled once when the class loads.
 */
package ru.dorvefen.cordon.lco.features.internal.ui.i18n;

import org.eclipse.osgi.util.NLS;

public class FeatureUiMessages extends NLS {

	private static final String BUNDLE_NAME = "ru.dorvefen.cordon.lco.features.internal.ui.i18n.FeatureUiMessages"; //$NON-NLS-1$

	public static String FeaturesUi_select_feature_title;

	static {
		// NLS assigns each bundle value to the public static field whose name matches its key.
		NLS.initializeMessages(BUNDLE_NAME, FeatureUiMessages.class);
	}

	private FeatureUiMessages() {
		// Do not instantiate
	}

}
