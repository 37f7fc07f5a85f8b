// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.io;

import java.util.function.Supplier;

/**
 * {@code <product>_<version><extension>}
 */
public final class FileNameFromLicensedProduct implements Supplier<String> {

	private final String product;
	private final String version;
	private final PassageFileExtension extension;

	public FileNameFromLicensedProduct(String product, String version, PassageFileExtension extension) {
		this.product = product;
		this.version = version;
		this.extension = extension;
	}

	@Override
	public String get() {
		return product + '_' + version + extension.get();
	}

}
