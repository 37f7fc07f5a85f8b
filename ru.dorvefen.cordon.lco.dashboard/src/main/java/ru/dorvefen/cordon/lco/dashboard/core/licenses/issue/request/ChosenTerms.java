/*
 * Wraps the page suppliers for plan, product version and validity dates in Chosen values. These
 * read the page each time an accessor is called and throw LicensingException with a message naming
 * what is missing.
 */
package ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request;

import java.time.LocalDate;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;

import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.IssueMessages;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * The plan, product version and period both licence requests read from the wizard's pages.
 */
abstract class ChosenTerms {

	/**
	 * Built from the marshallers; FloatingLicenseData calls it for each user's authentication
	 * instructions.
	 */
	protected final HostsAuthentication authentication;
	private final Chosen<LicensePlan> plan;
	private final Chosen<ProductVersion> product;
	private final Chosen<LocalDate> from;
	private final Chosen<LocalDate> until;

	ChosenTerms(ExpressionMarshallingRegistry marshallers, Supplier<Optional<LicensePlan>> plan,
			Supplier<Optional<ProductVersion>> product, Supplier<LocalDate> from, Supplier<LocalDate> until) {
		this.authentication = new HostsAuthentication(marshallers);
		this.plan = new Chosen<>(plan, IssueMessages.Request_no_plan);
		this.product = new Chosen<>(product, IssueMessages.Request_no_product);
		// A null date becomes empty, so a missing start or end date throws with the same
		// Request_no_period message.
		this.from = new Chosen<>(() -> Optional.ofNullable(from.get()), IssueMessages.Request_no_period);
		this.until = new Chosen<>(() -> Optional.ofNullable(until.get()), IssueMessages.Request_no_period);
	}

	/**
	 * Throws LicensingException when the page has no plan; nothing is cached, so a later call can
	 * succeed.
	 */
	public LicensePlan plan() throws LicensingException {
		return plan.get();
	}

	public ProductVersion product() throws LicensingException {
		return product.get();
	}

	public LocalDate validFrom() throws LicensingException {
		return from.get();
	}

	public LocalDate validUntil() throws LicensingException {
		return until.get();
	}

}
