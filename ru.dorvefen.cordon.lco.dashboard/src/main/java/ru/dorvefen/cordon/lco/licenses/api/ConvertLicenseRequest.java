package ru.dorvefen.cordon.lco.licenses.api;

import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

/**
 * A licence pack's file to be written in another format.
 */
public interface ConvertLicenseRequest {

	/**
	 * The pack the file at path() holds.
	 */
	PersonalLicensePack pack();

	/**
	 * The format of the file at {@link #path()}.
	 */
	LicensePackFormat source();

	/**
	 * The format to write the pack in.
	 */
	LicensePackFormat target();

	/**
	 * The file of the pack to convert.
	 */
	String path();

}
