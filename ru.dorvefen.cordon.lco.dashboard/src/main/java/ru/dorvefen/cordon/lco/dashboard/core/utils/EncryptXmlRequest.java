package ru.dorvefen.cordon.lco.dashboard.core.utils;

import java.io.File;

import org.eclipse.passage.lic.api.io.Hashes;

import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * An XML file whose attribute values are to be cyphered for a product version with the hashes.
 */
public record EncryptXmlRequest(File source, ProductVersion version, Hashes hashes) {
}
