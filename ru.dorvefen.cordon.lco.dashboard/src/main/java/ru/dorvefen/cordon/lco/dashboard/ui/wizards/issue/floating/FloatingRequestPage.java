/*
 * Builds the request page of the wizard as a single block of fields: license plan, users, product
 * version, validity period and default capacity. The first three fields are prefilled from the
 * data pack. Each field gives back a supplier, and the getters read the field's current value on
 * every call. Plan and product stay Optional. The other getters unwrap with Optional.get, so an
 * empty field throws NoSuchElementException.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.time.LocalDate;
import java.util.Collection;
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

final class FloatingRequestPage implements Supplier<LicenseDataPage> {

	private final Supplier<Optional<LicensePlan>> planSupplier;
	private final Supplier<Optional<ProductVersion>> productSupplier;
	private final Supplier<Optional<Collection<User>>> usersSupplier;
	private final Supplier<Optional<List<LocalDate>>> periodSupplier;
	private final Supplier<Optional<Integer>> capacitySupplier;
	/**
	 * Package-visible so the wizard can add this page directly.
	 */
	final ComposedPage page;

	FloatingRequestPage(IEclipseContext context, FloatingDataPack dataPack) {
		page = new ComposedPage(FloatingRequestPage.class.getSimpleName(),
				IssueLicensePageMessages.IssueLicenseRequestPage_page_title,
				IssueLicensePageMessages.IssueLicenseRequestPage_page_description, context);
		PageFields fields = page.withBlock();
		planSupplier = fields.withLicensePlan(dataPack.plan());
		usersSupplier = fields.withUsers(dataPack.users());
		productSupplier = fields.withProductVersion(dataPack.product());
		periodSupplier = fields.withPeriod();
		capacitySupplier = fields.withDefaultCapacity();
	}

	@Override
	public LicenseDataPage get() {
		return page.get();
	}

	final Optional<LicensePlan> getPlan() {
		return planSupplier.get();
	}

	final Optional<ProductVersion> getProductVersion() {
		return productSupplier.get();
	}

	final Collection<User> getUsers() {
		return usersSupplier.get().get();
	}

	final LocalDate getStartDate() {
		// The period supplier yields a list holding the start date at index 0 and the end date at
		// index 1. If the list has fewer than two entries, getEndDate throws
		// IndexOutOfBoundsException.
		return periodSupplier.get().get().get(0);
	}

	final LocalDate getEndDate() {
		return periodSupplier.get().get().get(1);
	}

	final Integer getDefaultCapacity() {
		return capacitySupplier.get().get();
	}

}
