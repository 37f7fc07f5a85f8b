package ru.dorvefen.cordon.lco.licenses.api;

import java.util.List;

import org.eclipse.passage.lic.api.ServiceInvocationResult;

/**
 * Writes issued licence packs in other formats, offered as an OSGi service.
 */
public interface ConvertLicenseService {

	/**
	 * The formats a pack can be converted into.
	 */
	List<LicensePackFormat> supportedFormats();

	/**
	 * The format the operator issues packs in.
	 */
	LicensePackFormat currentFormat();

	/**
	 * Writes the converted pack into the destination folder of the target format; the data is the
	 * path of the written file.
	 */
	ServiceInvocationResult<String> convert(ConvertLicenseRequest request);

}
