package ru.dorvefen.cordon.lco.licenses.api;

import java.nio.file.Path;

import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

/**
 * An issued personal pack and its decoded and encoded files.
 */
public record IssuedPersonalLicense(PersonalLicensePack pack, Path decrypted, Path encrypted) {
}
