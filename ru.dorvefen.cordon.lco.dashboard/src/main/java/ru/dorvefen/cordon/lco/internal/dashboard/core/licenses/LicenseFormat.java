package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import ru.dorvefen.cordon.lco.licenses.api.LicensePackFormat;

/**
 * A licence file format and the extension of its files, with the leading dot.
 */
record LicenseFormat(String id, String label, String extension) implements LicensePackFormat {

	boolean is(LicensePackFormat format) {
		// Formats match by id only, with label and extension ignored. A null format never matches.
		return format != null && id.equals(format.id());
	}

}
