/*
 * Exposes localized strings as static fields that Eclipse NLS fills from a properties bundle when
 * the class loads.
 */
package ru.dorvefen.cordon.lco.agreements.internal.core.i18n;

import org.eclipse.osgi.util.NLS;

public final class AgreementsCoreMessages extends NLS {

	private static final String BUNDLE_NAME = AgreementsCoreMessages.class.getName();
	
	/**
	 * Each field name must match a key in the bundle.
	 */
	public static String AgreementDomain_instance_duplication_message;

	public static String AgreementsSelectionCommandAdvisor_select_agreement;
	public static String AgreementsSelectionCommandAdvisor_select_agreement_group;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, AgreementsCoreMessages.class);
	}

	private AgreementsCoreMessages() {
	}

}
