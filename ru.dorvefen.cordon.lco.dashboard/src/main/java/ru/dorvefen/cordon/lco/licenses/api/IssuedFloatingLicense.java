package ru.dorvefen.cordon.lco.licenses.api;

import java.nio.file.Path;
import java.util.Map;

import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;

/**
 * An issued floating pack, its decoded and encoded files and the encoded access file of each user.
 */
public record IssuedFloatingLicense(FloatingLicensePack pack, Path decrypted, Path encrypted,
		Map<String, Path> accesses) {
}
