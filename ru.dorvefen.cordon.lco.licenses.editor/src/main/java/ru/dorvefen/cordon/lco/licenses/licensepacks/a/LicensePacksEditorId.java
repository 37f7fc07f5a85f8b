package ru.dorvefen.cordon.lco.licenses.licensepacks.a;

import java.util.function.Supplier;

public final class LicensePacksEditorId implements Supplier<String> {

	/**
	 * Retrieves identifier of model editor for the purpose of Eclipse Contribution
	 * part
	 * 
	 * @return identifier to contribute
	 */
	private static String id() {
		// Must match the license packs editor id declared in plugin contributions.
		return "ru.dorvefen.cordon.licensepacks.editors.editor.model"; //$NON-NLS-1$
	}

	@Override
	public String get() {
		return LicensePacksEditorId.id();
	}

}
