/*
 * When the class loads, NLS sets the two public static fields from the same-named entries in this
 * package's messages properties; the private constructor keeps instances out.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.users;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	public static String EnvironmentAssessmentRenderer_RawAssessment_Title;
	public static String EnvironmentAssessmentRenderer_RawAssessment_Label;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
