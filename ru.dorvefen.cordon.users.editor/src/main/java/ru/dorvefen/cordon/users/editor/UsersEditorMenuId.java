/*
 * Supplies the fixed id that UsersActionBarContributor gives the users editor submenu.
 */
package ru.dorvefen.cordon.users.editor;

import java.util.function.Supplier;

public final class UsersEditorMenuId implements Supplier<String> {
	
	@Override
	public String get() {
		return "ru.dorvefen.cordon.users.editor.popup"; //$NON-NLS-1$
	}
	
}
