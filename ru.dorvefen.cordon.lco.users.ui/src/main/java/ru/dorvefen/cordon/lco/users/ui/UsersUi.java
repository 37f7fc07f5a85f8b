/*
 * String constants for the users UI: its main perspective id, which the handlers use, and its
 * symbolic name.
 */
package ru.dorvefen.cordon.lco.users.ui;

public class UsersUi {

	public static final String PERSPECTIVE_MAIN = "ru.dorvefen.cordon.lco.users.ui.perspective.main"; //$NON-NLS-1$
	public static final String BUNDLE_SYMBOLIC_NAME = "ru.dorvefen.cordon.lco.users.ui"; //$NON-NLS-1$

}
