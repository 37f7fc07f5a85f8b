/*
 * Writes the common requisites of a licence from one plan, product version and validity period, so
 * a single instance can fill several licences alike; each call stamps the current time and builds
 * a new validity object.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.util.Date;
import java.util.Optional;
import java.util.UUID;

import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.LicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;

import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * The parts every licence names: identifier, issue date (now), plan, product and validity.
 */
final class Requisites {

	private final LicensePlan plan;
	private final ProductVersion product;
	private final ValidityPeriod period;

	Requisites(LicensePlan plan, ProductVersion product, ValidityPeriod period) {
		this.plan = plan;
		this.product = product;
		this.period = period;
	}

	/**
	 * A licence that has an identifier already keeps it.
	 */
	void fill(LicenseRequisites license, Optional<String> identifier) {
		// An absent, empty or blank identifier is replaced by a random UUID.
		license.setIdentifier(identifier.filter(id -> !id.isBlank()).orElseGet(() -> UUID.randomUUID().toString()));
		license.setIssueDate(new Date());
		license.setPlan(plan.getIdentifier());
		// An existing product reference is reused and overwritten rather than replaced by a new
		// one.
		ProductRef ref = Optional.ofNullable(license.getProduct())
				.orElseGet(LicensesFactory.eINSTANCE::createProductRef);
		ref.setIdentifier(product.getProduct().getIdentifier());
		ref.setVersion(product.getVersion());
		license.setProduct(ref);
		license.setValid(period.closed());
	}

}
