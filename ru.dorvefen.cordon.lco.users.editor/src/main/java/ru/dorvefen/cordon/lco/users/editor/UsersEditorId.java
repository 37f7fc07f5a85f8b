package ru.dorvefen.cordon.lco.users.editor;

import java.util.function.Supplier;

public final class UsersEditorId implements Supplier<String> {

	/**
	 * This is the specified editor identifier for the users model editor.
	 */
	@Override
	public final String get() {
		// Must match the editor id registered for the users model editor.
		return "ru.dorvefen.cordon.users.editors.editor.model";
	}
}
