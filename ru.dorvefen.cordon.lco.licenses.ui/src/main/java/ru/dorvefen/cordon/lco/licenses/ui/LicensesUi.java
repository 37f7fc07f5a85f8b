package ru.dorvefen.cordon.lco.licenses.ui;

public class LicensesUi {

	public static final String BUNDLE_SYMBOLIC_NAME = "ru.dorvefen.cordon.lco.licenses.ui"; //$NON-NLS-1$

	/**
	 * plugin.xml writes this id out literally, so renaming the bundle or suffix must be mirrored
	 * there.
	 */
	public static final String PERSPECTIVE_MAIN = BUNDLE_SYMBOLIC_NAME + ".perspective.main"; //$NON-NLS-1$

}
