package ru.dorvefen.cordon.lco.agreements.ui;

public interface AgreementsUi {
	
	String BUNDLE_SYMBOLIC_NAME = "ru.dorvefen.cordon.lco.agreements.ui"; //$NON-NLS-1$
	/**
	 * The perspective id is derived from the bundle name, giving
	 * "ru.dorvefen.cordon.lco.agreements.ui.perspective.main".
	 */
	String PERSPECTIVE_MAIN = BUNDLE_SYMBOLIC_NAME + ".perspective.main"; //$NON-NLS-1$
	
}
