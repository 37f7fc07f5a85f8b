/*
 * Holds a personal licence pack, the source and target formats and a path as one conversion
 * request. Each part is returned as given to the constructor with no checks, so null arguments
 * come back as null.
 */
package ru.dorvefen.cordon.lco.dashboard.core.licenses.convert;

import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

import ru.dorvefen.cordon.lco.licenses.api.ConvertLicenseRequest;
import ru.dorvefen.cordon.lco.licenses.api.LicensePackFormat;

public final class BaseConvertLicenseRequest implements ConvertLicenseRequest {

	private final PersonalLicensePack pack;
	private final LicensePackFormat source;
	private final LicensePackFormat target;
	private final String path;

	public BaseConvertLicenseRequest(PersonalLicensePack pack, LicensePackFormat source, LicensePackFormat target,
			String path) {
		this.pack = pack;
		this.source = source;
		this.target = target;
		this.path = path;
	}

	@Override
	public PersonalLicensePack pack() {
		return pack;
	}

	@Override
	public LicensePackFormat source() {
		return source;
	}

	@Override
	public LicensePackFormat target() {
		return target;
	}

	@Override
	public String path() {
		return path;
	}

}
