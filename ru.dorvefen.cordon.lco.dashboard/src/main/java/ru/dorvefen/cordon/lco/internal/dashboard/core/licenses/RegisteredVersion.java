/*
 * Swaps a version for the registry's own version object with the same product identifier and
 * version number, so callers work with the instance kept in the workspace; the first match in
 * registry order wins.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.ltk.lic.products.model.ProductRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * A version of a product as the product registry holds it, that is, kept in the workspace.
 */
public final class RegisteredVersion {

	private final ProductRegistry products;

	public RegisteredVersion(ProductRegistry products) {
		this.products = products;
	}

	public ProductVersion get(ProductVersion version) throws LicensingException {
		// A version with no product looks up an empty identifier, and a null number becomes the
		// text null, so both fail unless the registry holds such an entry.
		return get(Optional.ofNullable(version.getProduct()).map(Product::getIdentifier).orElse(""), //$NON-NLS-1$
				String.valueOf(version.getVersion()));
	}

	public ProductVersion get(String product, String version) throws LicensingException {
		return products.productVersions().stream() //
				.filter(v -> v.getProduct() != null && product.equals(v.getProduct().getIdentifier())
						&& version.equals(v.getVersion())) //
				.findFirst() //
				.orElseThrow(() -> new LicensingException(String.format(Messages.Issue_no_product, product, version)));
	}

}
