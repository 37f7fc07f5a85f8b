package ru.dorvefen.cordon.lco.dashboard.core.licenses.convert;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;

import ru.dorvefen.cordon.lco.api.workspace.LicensePacks;
import ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.FrameworkGear;

/**
 * The folder a licence converted into a format goes to: the format's folder in the licence's issued
 * folder, made when missing; null when it cannot be made.
 */
public final class LicenseConversionDestination implements Supplier<Path> {

	private final PersonalLicenseRequisites license;
	private final String format;
	private final Supplier<LicensePacks> packs;

	public LicenseConversionDestination(PersonalLicenseRequisites license, String format) {
		// The default looks up the licence packs through the running framework's gear on each get,
		// not once here.
		this(license, format, () -> new FrameworkGear().get().workspace().licensePacks());
	}

	public LicenseConversionDestination(PersonalLicenseRequisites license, String format,
			Supplier<LicensePacks> packs) {
		this.license = license;
		this.format = format;
		this.packs = packs;
	}

	@Override
	public Path get() {
		try {
			// The residence is keyed by the licence identifier and the product's identifier and
			// version.
			Path residence = Path.of(packs.get().packResidence(license.getIdentifier(),
					license.getProduct().getIdentifier(), license.getProduct().getVersion(), license).uri());
			// createDirectories also succeeds when the folder already exists.
			return Files.createDirectories(residence.resolve(format));
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

}
