/*
 * Supplies one fixed identifier string, the same on every call to get.
 */
package ru.dorvefen.cordon.users.editor;

import java.util.function.Supplier;

public final class UsersEditorId implements Supplier<String> {
	
	@Override
	public String get() {
		return "ru.dorvefen.cordon.users.editors.editor.model"; //$NON-NLS-1$
	}
	
}
