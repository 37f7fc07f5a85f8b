package ru.dorvefen.cordon.lco.dashboard.core.utils;

import java.io.File;

import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * A file to encrypt for a product version.
 */
public record EncryptFileRequest(File source, ProductVersion version) {
}
