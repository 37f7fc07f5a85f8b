package ru.dorvefen.cordon.lco.users.editor;

import java.util.function.Supplier;

public final class UsersEditorMenuId implements Supplier<String> {

	/**
	 * This is the specified menu identifier for the users model editor popup menu.
	 */
	@Override
	public final String get() {
		// Must match the popup menu id that menu contributions target.
		return "ru.dorvefen.cordon.users.editor.popup";
	}
}
