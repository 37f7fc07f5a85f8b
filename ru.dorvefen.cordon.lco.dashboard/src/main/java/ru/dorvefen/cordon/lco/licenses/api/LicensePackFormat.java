package ru.dorvefen.cordon.lco.licenses.api;

/**
 * A form in which a licence pack is written to a file.
 */
public interface LicensePackFormat {

	/**
	 * The key of the format; label() is the text shown to people.
	 */
	String id();

	String label();

}
