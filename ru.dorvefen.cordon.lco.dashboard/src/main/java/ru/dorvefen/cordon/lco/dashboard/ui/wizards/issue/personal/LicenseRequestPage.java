/*
 * Builds the first wizard page from a ComposedPage whose field block holds license plan, user,
 * product version and period fields. The plan, user and product fields are prefilled from the
 * PersonalDataPack. The suppliers returned by the block are kept so that other pages and the
 * request builder can read the fields' current values on demand. get exposes the underlying wizard
 * page.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;

import ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.ComposedPage;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.LicenseDataPage;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.PageFields;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

final class LicenseRequestPage implements Supplier<LicenseDataPage> {

	private final Supplier<Optional<LicensePlan>> planSupplier;
	private final Supplier<Optional<User>> userSupplier;
	private final Supplier<Optional<ProductVersion>> productVersionSupplier;
	private final Supplier<Optional<List<LocalDate>>> periodSupplier;
	/**
	 * Package-visible; the same ComposedPage yields the LicenseDataPage that get returns.
	 */
	final ComposedPage page;

	LicenseRequestPage(IEclipseContext context, PersonalDataPack initial) {
		page = new ComposedPage(LicenseRequestPage.class.getName(),
				IssueLicensePageMessages.IssueLicenseRequestPage_page_title,
				IssueLicensePageMessages.IssueLicenseRequestPage_page_description, context);
		PageFields block = page.withBlock();
		planSupplier = block.withLicensePlan(initial.plan());
		userSupplier = block.withUser(initial.user());
		productVersionSupplier = block.withProductVersion(initial.product());
		periodSupplier = block.withPeriod();
	}

	@Override
	public LicenseDataPage get() {
		return page.get();
	}

	final Optional<User> getUser() {
		return userSupplier.get();
	}

	final Optional<LicensePlan> getLicensePlan() {
		return planSupplier.get();
	}

	final Optional<ProductVersion> getProductVersion() {
		return productVersionSupplier.get();
	}

	/**
	 * Assumes a period is set and holds at least two dates, with index 0 as start and index 1 as
	 * end. An empty Optional throws NoSuchElementException and a shorter list throws
	 * IndexOutOfBoundsException.
	 */
	final LocalDate getStartDate() {
		return periodSupplier.get().get().get(0);
	}

	final LocalDate getEndDate() {
		return periodSupplier.get().get().get(1);
	}

	/**
	 * Hands out the supplier itself, not a value, so callers such as AuthenticationPage read the
	 * user selected at the time they ask.
	 */
	final Supplier<Optional<User>> getUserSupplier() {
		return userSupplier;
	}

}
